/*
 * Holds the mutable settings for one text watermark: the text, alpha, size, colors, paint style,
 * background, shadow, font resource id and a WatermarkPosition with x, y and rotation. Each setter
 * returns this, so calls can be chained. WaterMarkUtils reads these values through the getters to
 * render and place the text. Every constructor sets the same defaults: black filled text, a
 * transparent background, and a white shadow color whose radius and offsets stay zero, so no
 * shadow is drawn until setTextShadow is called.
 */
package com.mineria.lubanUtil;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.EditText;
import android.widget.TextView;

public class WaterMarkBean {

    private String text;
    /**
     * WaterMarkUtils applies this value only when it lies between 0 and 255, so the default of 50
     * draws the text at roughly one fifth opacity.
     */
    private int alpha = 50;
    private WatermarkPosition position;
    /**
     * The size is in dp; WaterMarkUtils converts it to pixels with the display metrics.
     */
    private double size = 20;
    private int color;
    private Paint.Style style;
    private int backgroundColor;
    private boolean isMoreMark;

    /**
     * The shadow stays off as long as the radius and both offsets are zero, whatever
     * textShadowColor holds.
     */
    private float textShadowBlurRadius;
    private float textShadowXOffset;
    private float textShadowYOffset;
    private int textShadowColor;

    /**
     * An id of 0 keeps the default typeface; any other value is loaded as a font resource through
     * ResourcesCompat.getFont.
     */
    private int typeFaceId;

    public WaterMarkBean(String text) {
        // All three position values start at zero; WaterMarkUtils scales x and y by the image
        // size, so the text lands at the top-left corner, unrotated.
        this.position = new WatermarkPosition(0.0, 0.0, 0.0);
        color = Color.BLACK;
        style = Paint.Style.FILL;
        backgroundColor = Color.TRANSPARENT;
        isMoreMark = false;

        textShadowColor = Color.WHITE;

        typeFaceId = 0;
        this.text = text;
    }

    public WaterMarkBean(TextView textview) {
        this.position = new WatermarkPosition(0.0, 0.0, 0.0);
        color = Color.BLACK;
        style = Paint.Style.FILL;
        backgroundColor = Color.TRANSPARENT;
        isMoreMark = false;

        textShadowColor = Color.WHITE;

        typeFaceId = 0;
        textFromTextView(textview);
    }

    public WaterMarkBean(EditText editText) {
        this.position = new WatermarkPosition(0.0, 0.0, 0.0);
        color = Color.BLACK;
        style = Paint.Style.FILL;
        backgroundColor = Color.TRANSPARENT;
        isMoreMark = false;

        textShadowColor = Color.WHITE;

        typeFaceId = 0;
        textFromEditText(editText);
    }

    /**
     * The default position is replaced by the caller's object itself, so later calls to
     * setPositionX, setPositionY or setRotation also change the caller's instance.
     */
    public WaterMarkBean(String text, WatermarkPosition position) {
        this.position = new WatermarkPosition(0.0, 0.0, 0.0);
        color = Color.BLACK;
        style = Paint.Style.FILL;
        backgroundColor = Color.TRANSPARENT;
        isMoreMark = false;

        textShadowColor = Color.WHITE;

        typeFaceId = 0;
        this.text = text;
        this.position = position;
    }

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

    public int getTextColor() {
        return color;
    }

    public WaterMarkBean setTextColor(int color) {
        this.color = color;
        return this;
    }

    public Paint.Style getTextStyle() {
        return style;
    }

    public WaterMarkBean setTextStyle(Paint.Style style) {
        this.style = style;
        return this;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public WaterMarkBean setBackgroundColor(int color) {
        this.backgroundColor = color;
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

    public WaterMarkBean setTextFont(int fontId) {
        this.typeFaceId = fontId;
        return this;
    }


    /**
     * These three setters write into the current position object instead of replacing it, so any
     * other holder of that object sees the change.
     */
    public WaterMarkBean setPositionX(double value) {
        position.setPositionX(value);
        return this;
    }

    public WaterMarkBean setPositionY(double value) {
        position.setPositionY(value);
        return this;
    }

    public WaterMarkBean setRotation(double rotation) {
        position.setRotation(rotation);
        return this;
    }

    public WaterMarkBean setTextShadow(float radius, float dx, float dy, int color) {
        this.textShadowBlurRadius = radius;
        this.textShadowXOffset = dx;
        this.textShadowYOffset = dy;
        this.textShadowColor = color;
        return this;
    }

    /**
     * The text is read once at construction; later edits to the view do not reach this object.
     */
    private void textFromTextView(TextView textview) {
        this.text = textview.getText().toString();
    }

    private void textFromEditText(EditText editText) {
        this.text = editText.getText().toString();
    }

}
