/*
 * Mutable settings for one text watermark: the text, colours, alpha, size, paint style, font,
 * shadow and a position object with x, y and rotation. Setters return this so calls can be
 * chained, and WaterMarkUtils reads these values when it renders the text to a bitmap and stamps
 * it on an image. The text is set only by a constructor, and the shadow has only the combined
 * setter.
 */
package io.flutter.plugins.webviewflutter.lubanUtil;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.EditText;
import android.widget.TextView;

public class WaterMarkBean {

  private String text;
  /**
   * Paint alpha on the 0–255 scale; the renderer applies it only inside that range, so a value
   * outside it leaves the colour's own alpha.
   */
  private int alpha = 50;
  private int backgroundColor = Color.TRANSPARENT;
  private int color = Color.BLACK;
  /**
   * Each bean starts with its own WatermarkPosition built from three zeros; the renderer reads x
   * and y as fractions of the image size.
   */
  private WatermarkPosition position = new WatermarkPosition(0, 0, 0);
  /**
   * Text size in dp; the renderer converts it to pixels with the display density, so 20 at density
   * 2 gives 40 px.
   */
  private double size = 20;
  private Paint.Style style = Paint.Style.FILL;
  /**
   * WaterMarkUtils.createWatermarkText does not read this flag; it takes the tiling choice as a
   * separate argument.
   */
  private boolean isMoreMark=false;

  private float textShadowBlurRadius;
  private float textShadowXOffset;
  private float textShadowYOffset;

  private int textShadowColor = Color.WHITE;
  /**
   * Zero means the default typeface; any other value is passed to ResourcesCompat.getFont as a
   * font resource id.
   */
  private int typeFaceId = 0;

  public String getText() {
    return text;
  }

  public int getTextAlpha() {
    return alpha;
  }

  public boolean isMoreMark() {
    return isMoreMark;
  }

  public WaterMarkBean setMoreMark(boolean moreMark) {
    isMoreMark = moreMark;
    return this;
  }

  public WaterMarkBean setTextAlpha(int alpha) {
    this.alpha = alpha;
    return this;
  }

  public WatermarkPosition getPosition() {
    return position;
  }

  public WaterMarkBean setPosition(WatermarkPosition position) {
    this.position = position;
    return this;
  }

  public double getTextSize() {
    return size;
  }

  public WaterMarkBean setTextSize(double size) {
    this.size = size;
    return this;
  }

  public Paint.Style getTextStyle() {
    return style;
  }

  public int getTextColor() {
    return color;
  }

  public WaterMarkBean setTextColor(int color) {
    this.color = color;
    return this;
  }

  public WaterMarkBean setTextStyle(Paint.Style style) {
    this.style = style;
    return this;
  }

  public int getBackgroundColor() {
    return backgroundColor;
  }

  public WaterMarkBean setBackgroundColor(int backgroundColor) {
    this.backgroundColor = backgroundColor;
    return this;
  }


  public float getTextShadowBlurRadius() {
    return textShadowBlurRadius;
  }

  public float getTextShadowXOffset() {
    return textShadowXOffset;
  }

  public float getTextShadowYOffset() {
    return textShadowYOffset;
  }


  public int getTextShadowColor() {
    return textShadowColor;
  }

  public int getTextFont() {
    return typeFaceId;
  }

  public WaterMarkBean setTextFont(int typeFaceId) {
    this.typeFaceId = typeFaceId;
    return this;
  }

  /**
   * Changes the held position object in place, so a WatermarkPosition passed to the constructor or
   * setPosition sees the change too.
   */
  public WaterMarkBean setPositionX(double positionX) {
    this.position.setPositionX(positionX);
    return this;
  }

  public WaterMarkBean setPositionY(double positionY) {
    this.position.setPositionY(positionY);
    return this;
  }

  public WaterMarkBean setRotation(double rotation) {
    this.position.setRotation(rotation);
    return this;
  }

  public WaterMarkBean setTextShadow(float blurRadius, float xOffset, float yOffset, int
      shadowColor) {
    this.textShadowBlurRadius = blurRadius;
    this.textShadowXOffset = xOffset;
    this.textShadowYOffset = yOffset;
    this.textShadowColor = shadowColor;
    return this;
  }

  public WaterMarkBean(String text) {
    this.text = text;
  }

  public WaterMarkBean(String text, WatermarkPosition position) {
    this.text = text;
    this.position = position;
  }

  /**
   * The text is copied once from the view here; later edits to the view are not reflected.
   */
  public WaterMarkBean(EditText view) {
    textFromEditText(view);
  }

  public WaterMarkBean(TextView view) {
    textFromTextView(view);
  }

  private void textFromTextView(TextView view) {
    text = view.getText().toString();
  }

  private void textFromEditText(EditText view) {
    text = view.getText().toString();
  }
}
