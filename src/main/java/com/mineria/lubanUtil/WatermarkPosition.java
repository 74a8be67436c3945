/*
 * Plain mutable holder of a watermark's placement. The constructor sets all three values, and each
 * getter returns whatever the matching setter last stored. Nothing here checks that X and Y stay
 * between 0 and 1 or limits the rotation, so callers must keep them sensible.
 */
package com.mineria.lubanUtil;

/**
 * Where a watermark goes: X and Y as fractions of the image size, rotation in degrees.
 */
public class WatermarkPosition {
    private double positionX;
    private double positionY;
    private double rotation;

    public WatermarkPosition(double positionX, double positionY, double rotation) {
        this.positionX = positionX;
        this.positionY = positionY;
        this.rotation = rotation;
    }

    public double getPositionX() {
        return positionX;
    }

    public void setPositionX(double positionX) {
        this.positionX = positionX;
    }

    public double getPositionY() {
        return positionY;
    }

    public void setPositionY(double positionY) {
        this.positionY = positionY;
    }

    public double getRotation() {
        return rotation;
    }

    public void setRotation(double rotation) {
        this.rotation = rotation;
    }
}
