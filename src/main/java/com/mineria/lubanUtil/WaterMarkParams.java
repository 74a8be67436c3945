/*
 * Stores watermark settings as plain fields with getters and void setters: text, a count, width,
 * height, text alpha, rotation, a sign flag, font size, font color, and the shadow blur and
 * offsets with the shadow color. Unlike WaterMarkBean, the colors here are strings, and nothing in
 * this class parses them or checks any range. toString prints every field, which makes the whole
 * set easy to log.
 */
package com.mineria.lubanUtil;

public class WaterMarkParams {
    private String text;
    private int num;
    private double width;
    private double height;
    /**
     * The value is stored exactly as given; no check keeps it within 0 to 255 here.
     */
    private int textalpha;
    private double rotation;
    private boolean issignmark;
    private float fontsize;
    /**
     * Kept as raw text; no conversion to a color int happens in this class, and null is accepted.
     */
    private String fontcolor;
    private float blurradius;
    private float shadowxoffset;
    private float shadowyoffset;
    private String shadowcolor;

    /**
     * The thirteen parameters follow the field order, and several neighbours share a type (width
     * and height; blurradius, shadowxoffset and shadowyoffset), so swapping two of them still
     * compiles and silently stores the wrong values.
     */
    public WaterMarkParams(String text, int num, double width, double height, int textalpha, double rotation,
                           boolean issignmark, float fontsize, String fontcolor, float blurradius, float shadowxoffset,
                           float shadowyoffset, String shadowcolor) {
        this.text = text;
        this.num = num;
        this.width = width;
        this.height = height;
        this.textalpha = textalpha;
        this.rotation = rotation;
        this.issignmark = issignmark;
        this.fontsize = fontsize;
        this.fontcolor = fontcolor;
        this.blurradius = blurradius;
        this.shadowxoffset = shadowxoffset;
        this.shadowyoffset = shadowyoffset;
        this.shadowcolor = shadowcolor;
    }

    public String getText() {
        return text;
    }

    /**
     * Like every setter here, this overwrites the field directly with no validation and returns
     * nothing, so calls cannot be chained.
     */
    public void setText(String text) {
        this.text = text;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public int getTextalpha() {
        return textalpha;
    }

    public void setTextalpha(int textalpha) {
        this.textalpha = textalpha;
    }

    public double getRotation() {
        return rotation;
    }

    public void setRotation(double rotation) {
        this.rotation = rotation;
    }

    public boolean isIssignmark() {
        return issignmark;
    }

    public void setIssignmark(boolean issignmark) {
        this.issignmark = issignmark;
    }

    public float getFontsize() {
        return fontsize;
    }

    public void setFontsize(float fontsize) {
        this.fontsize = fontsize;
    }

    public String getFontcolor() {
        return fontcolor;
    }

    public void setFontcolor(String fontcolor) {
        this.fontcolor = fontcolor;
    }

    public float getBlurradius() {
        return blurradius;
    }

    public void setBlurradius(float blurradius) {
        this.blurradius = blurradius;
    }

    public float getShadowxoffset() {
        return shadowxoffset;
    }

    public void setShadowxoffset(float shadowxoffset) {
        this.shadowxoffset = shadowxoffset;
    }

    public float getShadowyoffset() {
        return shadowyoffset;
    }

    public void setShadowyoffset(float shadowyoffset) {
        this.shadowyoffset = shadowyoffset;
    }

    public String getShadowcolor() {
        return shadowcolor;
    }

    public void setShadowcolor(String shadowcolor) {
        this.shadowcolor = shadowcolor;
    }

    /**
     * The strings are wrapped in single quotes, a null prints as null, and floats use Java's
     * default form, so a fontsize of 12 appears as 12.0.
     */
    @Override
    public String toString() {
        return "WaterMarkParams{" +
                "text='" + text + '\'' +
                ", num=" + num +
                ", width=" + width +
                ", height=" + height +
                ", textalpha=" + textalpha +
                ", rotation=" + rotation +
                ", issignmark=" + issignmark +
                ", fontsize=" + fontsize +
                ", fontcolor='" + fontcolor + '\'' +
                ", blurradius=" + blurradius +
                ", shadowxoffset=" + shadowxoffset +
                ", shadowyoffset=" + shadowyoffset +
                ", shadowcolor='" + shadowcolor + '\'' +
                '}';
    }
}
