package io.flutter.plugins.webviewflutter.lubanUtil;

/**
 * This package's name for the watermark position; the class in com.mineria.lubanUtil holds it.
 */
public class WatermarkPosition extends com.mineria.lubanUtil.WatermarkPosition {
  public WatermarkPosition(double positionX, double positionY, double rotation) {
    super(positionX, positionY, rotation);
  }
}
