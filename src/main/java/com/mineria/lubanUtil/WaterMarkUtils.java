/*
 * Draws a WaterMarkBean's text onto a copy of a source bitmap. createWatermarkText first renders
 * the text into its own bitmap with textAsBitmap, rotates that with adjustPhotoRotation, and then
 * either paints it once at a position scaled to the source size or tiles it across the whole
 * image. The mNum value given at construction divides the measured text width to set the wrap
 * width, so the text breaks into about mNum lines.
 */
package com.mineria.lubanUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

public class WaterMarkUtils {
    /**
     * Must be positive: a value of zero makes the integer division of the wrap width throw an
     * ArithmeticException.
     */
    private int mNum;
    public WaterMarkUtils(int num){
        this.mNum = num;
    }
    private Bitmap textAsBitmap(Context context, WaterMarkBean watermark) {
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(watermark.getTextColor());
        textPaint.setStyle(watermark.getTextStyle());
        // setColor has already set the alpha from the color; an out-of-range alpha is skipped, and
        // the color's own alpha is kept.
        if (watermark.getTextAlpha() >= 0 && watermark.getTextAlpha() <= 255) {
            textPaint.setAlpha(watermark.getTextAlpha());
        }
        // For example, 20 dp on a screen of density 2 becomes 40 px, and the cast truncates any
        // fraction.
        textPaint.setTextSize((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, (float) watermark.getTextSize(),
                context.getResources().getDisplayMetrics()));

        if (watermark.getTextShadowBlurRadius() != 0 || watermark.getTextShadowXOffset() != 0
                || watermark.getTextShadowYOffset() != 0) {
            textPaint.setShadowLayer(watermark.getTextShadowBlurRadius(), watermark.getTextShadowXOffset(),
                    watermark.getTextShadowYOffset(), watermark.getTextShadowColor());
        }

        if (watermark.getTextFont() != 0) {
            Typeface manualFont = ResourcesCompat.getFont(context, watermark.getTextFont());
            textPaint.setTypeface(manualFont);
        }

        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setStrokeWidth(5);
        // ascent() is negative, so negating it gives the distance from the top to the baseline,
        // plus one pixel of margin.
        float baseline = (int) (-textPaint.ascent() + 1); // ascent() is negative

        // 更新bitmap的width
        Rect bounds = new Rect();
        textPaint.getTextBounds(watermark.getText(), 0, watermark.getText().length(), bounds);
        // The tight bounds plus 20 px are capped at the advance width; for example, bounds of 180
        // and an advance of 190 give 190.
        int width = bounds.width() + 20;
        int realWidth = (int) textPaint.measureText(watermark.getText());
        if (width > realWidth) {
            width = realWidth;
        }

        // The layout wraps at realWidth/mNum, so with a width of 300 and mNum 3 lines break near
        // 100 px; multiplier 2.0 and add 2.0 give double-height lines plus 2 px.
        StaticLayout mTextLayout = new StaticLayout(watermark.getText(),
                0, watermark.getText().length(), textPaint, realWidth/mNum, Layout.Alignment.ALIGN_NORMAL,
                2.0F, 2.0F, false);

        // One line's height below the top of the last wrapped line, so the double line spacing fits.
        int height = ((int) (baseline + textPaint.descent() + 3))
                + mTextLayout.getLineTop(mTextLayout.getLineCount() - 1);

        // Bitmap.createBitmap rejects sizes that are not positive, so an empty text falls back to
        // a 1x1 bitmap.
        Bitmap image;
        // Create bitmap and canvas to draw to
        if (width > 0 && height > 0) {
            image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } else {
            image = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(image);

        // The background is filled first, and the layout is then drawn over it from the bitmap's
        // origin.
        canvas.drawColor(watermark.getBackgroundColor());
        mTextLayout.draw(canvas);
        return image;
    }

    /**
     * createBitmap with the matrix sizes the output to the rotated bounds, so a 90 degree turn
     * makes a 200x50 bitmap 50x200; filtering smooths the turned pixels.
     */
    public Bitmap adjustPhotoRotation(Bitmap bm, final int orientationDegree) {
        Matrix m = new Matrix();
        m.postRotate(orientationDegree);

        return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
    }

    public Bitmap createWatermarkText(Context context, Bitmap src, WaterMarkBean watermark, boolean isTile) {

        // If either the source or the watermark is null, the method returns null without drawing
        // anything.
        if (src == null || watermark == null) {
            return null;
        }

        Paint paint = new Paint();

        // A new bitmap of the same size and config receives the source first, so the caller's src
        // is never drawn on.
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);


        // The rotation is cast to int before it is applied, so 45.7 degrees becomes 45.
        Bitmap bitmapTxt = adjustPhotoRotation(textAsBitmap(context, watermark),
                (int) watermark.getPosition().getRotation());

        // Tiling repeats the text bitmap over the whole clip area and ignores x and y; otherwise x
        // and y are fractions of the source size, so 0.5 on a 1000 px wide image puts the text's
        // left edge at 500 px.
        if (isTile) {
            paint.setShader(new BitmapShader(bitmapTxt, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            canvas.drawRect(canvas.getClipBounds(), paint);
        } else {
            canvas.drawBitmap(bitmapTxt,
                    (float) watermark.getPosition().getPositionX() * src.getWidth(),
                    (float) watermark.getPosition().getPositionY() * src.getHeight(), paint);
        }

        return result;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
     * 0.5, which becomes 28.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
