/*
 * Draws a WaterMarkBean's text onto a copy of a source bitmap, either once at a fractional
 * position or tiled over the whole image. createWatermarkText drives the flow: textAsBitmap
 * renders the text, adjustPhotoRotation turns it, and the result is drawn or used as a repeating
 * shader. The number given to the constructor sets the wrap width, and dip2px is a separate
 * density helper.
 */
package io.flutter.plugins.webviewflutter.lubanUtil;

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
   * Divisor of the measured text width that gives the wrap width; it must be non-zero, or the
   * integer division in textAsBitmap throws.
   */
  private int mNum;

  public WaterMarkUtils(int num) {
    mNum = num;
  }

  private Bitmap textAsBitmap(Context mContext, WaterMarkBean watermark) {
    TextPaint textPaint = new TextPaint();
    textPaint.setColor(watermark.getTextColor());
    textPaint.setStyle(watermark.getTextStyle());
    if (watermark.getTextAlpha() >= 0 && watermark.getTextAlpha() <= 255) {
      textPaint.setAlpha(watermark.getTextAlpha());
    }

    int intSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        (float) watermark.getTextSize(), mContext.getResources().getDisplayMetrics());

    textPaint.setTextSize(intSize);

    if (watermark.getTextShadowBlurRadius() != 0 || watermark.getTextShadowXOffset() != 0 || watermark.getTextShadowYOffset() != 0) {
      textPaint.setShadowLayer(watermark.getTextShadowBlurRadius(), watermark.getTextShadowXOffset(), watermark.getTextShadowYOffset(), watermark.getTextShadowColor());
    }

    if (watermark.getTextFont() != 0) {
      Typeface tf = ResourcesCompat.getFont(mContext, watermark.getTextFont());
      textPaint.setTypeface(tf);
    }

    textPaint.setAntiAlias(true);
    textPaint.setTextAlign(Paint.Align.LEFT);
    textPaint.setStrokeWidth(5);

    // The line height is the negated ascent plus descent, with 1 px of padding above and 3 px
    // below. The top of the last wrapped line is then added, so the double line spacing fits.
    int baseline = (int) (-textPaint.ascent() + 1);//baseline
    int height = (int) (baseline + textPaint.descent() + 3);

    Rect rect = new Rect();
    textPaint.getTextBounds(watermark.getText(), 0, watermark.getText().length(), rect);
    // Width is the text bounds plus 20 px, capped at the advance width from measureText.
    int width = rect.width() + 20;

    int textWidth = (int) textPaint.measureText(watermark.getText());
    if (width > textWidth) width=textWidth;
    // Lines wrap at textWidth / mNum with spacing multiplier and extra both 2, so 300 px of text
    // with mNum 3 wraps at 100 px; the bitmap width stays the capped single-line width.
    StaticLayout staticLayout = new StaticLayout(watermark.getText(), 0,
        watermark.getText().length(), textPaint, textWidth/mNum, Layout.Alignment.ALIGN_NORMAL,
        2.0F, 2.0F, false);

    height = height + staticLayout.getLineTop(staticLayout.getLineCount() - 1);
    Bitmap bitmap;
    // Empty text yields zero width and Bitmap.createBitmap rejects non-positive sizes, hence the
    // 1×1 fallback.
    if (width > 0 && height > 0) {
      bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    } else {
      bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(watermark.getBackgroundColor());
    staticLayout.draw(canvas);
    return bitmap;
  }

  public Bitmap adjustPhotoRotation(Bitmap bm, final int orientationDegree) {

    Matrix m = new Matrix();
    // The result is a new bitmap sized to the bounding box of the turned image, with filtering on.
    m.postRotate(orientationDegree);

    return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);

  }



  public Bitmap createWatermarkText(Context mContext, Bitmap src_bitmap, WaterMarkBean watermark, boolean
      isMoreMask) {

    if (watermark == null || src_bitmap == null) {
      return null;
    }

    Paint paint = new Paint();

    Bitmap bitmap = Bitmap.createBitmap(src_bitmap.getWidth(), src_bitmap.getHeight(), src_bitmap.getConfig());
    Canvas canvas = new Canvas(bitmap);
    canvas.drawBitmap(src_bitmap, 0, 0, null);
    Bitmap watermark_bitmap = textAsBitmap(mContext, watermark);
    // Rotation is truncated to whole degrees, so 45.7 becomes 45.
    watermark_bitmap = adjustPhotoRotation(watermark_bitmap, (int) watermark.getPosition().getRotation());


    if (isMoreMask) {
      // REPEAT on both axes tiles the watermark from the origin over the clip bounds, which here
      // cover the whole new bitmap.
      BitmapShader mBitmapShader = new BitmapShader(watermark_bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

      paint.setShader(mBitmapShader);
      canvas.drawRect(canvas.getClipBounds(), paint);
    } else {
      // Position values are fractions of the source size: 0.5 and 0.25 on a 1000×800 image put the
      // watermark's top-left corner at (500, 200).
      canvas.drawBitmap(watermark_bitmap, (float) watermark.getPosition().getPositionX() *
          src_bitmap.getWidth(), (float) watermark.getPosition().getPositionY() *
          src_bitmap.getHeight(), paint);
    }

    return bitmap;
  }


  public static int dip2px(Context context, float dpValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
    // 0.5, so 28.
    return (int) (dpValue * scale + 0.5f);
  }

}
