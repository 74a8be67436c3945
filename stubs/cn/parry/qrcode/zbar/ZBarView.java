// Stand-in for the scanner library's ZBar view (the camera is a device; the library is not
// served): frames are decoded with zxing instead of ZBar.
package cn.parry.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.parry.qrcode.core.QRCodeView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class ZBarView extends QRCodeView {
    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String processData(int[] pixels, int width, int height) {
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new MultiFormatReader().decode(bitmap).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
