/*
 * Draws watermarks on a blank 300x300 white bitmap with both WaterMarkUtils copies and checks the
 * results by scanning pixels. The checks cover placement and rotation, tiling across the whole
 * image, a null source giving null, and text wrapping into lines with alpha blending.
 */
package com.mineria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.mineria.lubanUtil.WaterMarkBean;
import com.mineria.lubanUtil.WaterMarkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatermarkTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static Bitmap white() {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }

    /** The bounds of the pixels that are no longer white; empty when none changed. */
    private static Rect marked(Bitmap bitmap) {
        // Starts inverted, with left and top at MAX_VALUE and right and bottom at 0, so the first
        // changed pixel sets all four sides; left untouched, isEmpty reports true.
        Rect box = new Rect(Integer.MAX_VALUE, Integer.MAX_VALUE, 0, 0);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) != Color.WHITE) {
                    // Right and bottom are exclusive, hence x+1 and y+1.
                    box.set(Math.min(box.left, x), Math.min(box.top, y), Math.max(box.right, x + 1), Math.max(box.bottom, y + 1));
                }
            }
        }
        return box;
    }

    private static void assertPlacedAndRotated(Bitmap src, Bitmap result) {
        assertEquals(300, result.getWidth());
        assertEquals(300, result.getHeight());
        // The input bitmap stays white, so the watermark is not drawn into the bitmap passed in.
        assertTrue(marked(src).isEmpty());
        Rect box = marked(result);
        // With positionX 0.5 and positionY 0.25 on 300 px, no mark may fall left of x 150 or above
        // y 75; a 90° turn makes the word taller than it is wide.
        assertTrue(box.toString(), box.left >= 150 && box.top >= 75 && box.height() > box.width());
    }

    private static void assertTiled(Bitmap result) {
        Rect box = marked(result);
        // Marks within 30 px of all four edges show text repeated across the whole image, not
        // placed once.
        assertTrue(box.toString(), box.left < 30 && box.top < 30 && box.right > 270 && box.bottom > 270);
    }

    /** Wrapped lines each show whole, and black text at alpha 128 comes out half grey, not fainter. */
    private static void assertLinesWholeAndHalfGrey(Bitmap oneLine, Bitmap threeLines) {
        int[] one = inkRowsAndDarkest(oneLine);
        int[] three = inkRowsAndDarkest(threeLines);
        // Three words wrapped one per line must ink exactly three times the rows of one word, so
        // no line is clipped.
        assertEquals(3 * one[0], three[0]);
        // Black at alpha 128 over white blends to 255·(1−128/255) = 127 in the red channel; a
        // tolerance of 2 allows for rounding.
        assertEquals(127, one[1], 2);
    }

    private static int[] inkRowsAndDarkest(Bitmap bitmap) {
        int rows = 0;
        int darkest = 255;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            boolean ink = false;
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixel = bitmap.getPixel(x, y);
                ink |= pixel != Color.WHITE;
                // Tracks the red channel over every pixel, white ones included, so it stays 255 on
                // an unmarked image.
                darkest = Math.min(darkest, Color.red(pixel));
            }
            rows += ink ? 1 : 0;
        }
        return new int[]{rows, darkest};
    }

    @Test
    public void mineriaWatermark() {
        WaterMarkUtils utils = new WaterMarkUtils(1);
        Bitmap src = white();
        WaterMarkBean bean = new WaterMarkBean("WATERMARK").setTextColor(Color.RED).setTextAlpha(255)
                .setPositionX(0.5).setPositionY(0.25).setRotation(90);
        assertPlacedAndRotated(src, utils.createWatermarkText(context, src, bean, false));
        // true selects tiling; this bean sets no position.
        assertTiled(utils.createWatermarkText(context, src, new WaterMarkBean("WATERMARK").setTextAlpha(255), true));
        // A null source returns null rather than throwing.
        assertNull(utils.createWatermarkText(context, null, bean, false));
        // At num 3 the three words wrap one to a line.
        assertLinesWholeAndHalfGrey(
                utils.createWatermarkText(context, src, new WaterMarkBean("WATERMARK").setTextColor(Color.BLACK).setTextAlpha(128), false),
                new WaterMarkUtils(3).createWatermarkText(context, src,
                        new WaterMarkBean("WATERMARK WATERMARK WATERMARK").setTextColor(Color.BLACK).setTextAlpha(128), false));
    }

    @Test
    public void webviewWatermark() {
        // The same checks run against the webviewflutter copy, which must behave identically.
        io.flutter.plugins.webviewflutter.lubanUtil.WaterMarkUtils utils =
                new io.flutter.plugins.webviewflutter.lubanUtil.WaterMarkUtils(1);
        Bitmap src = white();
        io.flutter.plugins.webviewflutter.lubanUtil.WaterMarkBean bean =
                new io.flutter.plugins.webviewflutter.lubanUtil.WaterMarkBean("WATERMARK").setTextColor(Color.RED)
                        .setTextAlpha(255).setPositionX(0.5).setPositionY(0.25).setRotation(90);
        assertPlacedAndRotated(src, utils.createWatermarkText(context, src, bean, false));
        assertTiled(utils.createWatermarkText(context, src,
                new io.flutter.plugins.webviewflutter.lubanUtil.WaterMarkBean("WATERMARK").setTextAlpha(255), true));
        // Passing null must still return null in this copy.
        assertNull(utils.createWatermarkText(context, null, bean, false));
        assertLinesWholeAndHalfGrey(
                utils.createWatermarkText(context, src, new io.flutter.plugins.webviewflutter.lubanUtil.WaterMarkBean("WATERMARK")
                        .setTextColor(Color.BLACK).setTextAlpha(128), false),
                new io.flutter.plugins.webviewflutter.lubanUtil.WaterMarkUtils(3).createWatermarkText(context, src,
                        new io.flutter.plugins.webviewflutter.lubanUtil.WaterMarkBean("WATERMARK WATERMARK WATERMARK")
                                .setTextColor(Color.BLACK).setTextAlpha(128), false));
    }
}
