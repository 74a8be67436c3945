// Stand-in for the scanner library's camera view (the camera is a device; the library is not
// served). onPreviewFrame plays the camera: while it is open each frame reports the ambient
// brightness, and while spotting it is decoded by the subclass.
package cn.parry.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {
    private static final int DARK_THRESHOLD = 60;

    private final ScanBoxView scanBoxView;
    private Delegate delegate;
    private boolean cameraOpen;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
        if (Camera.getNumberOfCameras() == 0) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        cameraOpen = true;
    }

    public void stopCamera() {
        spotting = false;
        cameraOpen = false;
    }

    public void startSpotAndShowRect() {
        spotting = true;
        showScanRect();
    }

    public void stopSpotAndHiddenRect() {
        spotting = false;
        scanBoxView.setVisibility(GONE);
    }

    public void showScanRect() {
        scanBoxView.setVisibility(VISIBLE);
    }

    /** There is no flashlight to switch off. */
    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** A preview frame from the camera; frames only come while it is open. */
    public void onPreviewFrame(Bitmap frame) {
        if (!cameraOpen || delegate == null) {
            return;
        }
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        long sum = 0;
        for (int pixel : pixels) {
            sum += (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
        }
        delegate.onCameraAmbientBrightnessChanged(sum / pixels.length < DARK_THRESHOLD);
        if (!spotting) {
            return;
        }
        String result = processData(pixels, frame.getWidth(), frame.getHeight());
        if (result != null) {
            spotting = false;
            delegate.onScanQRCodeSuccess(result);
        }
    }

    /** Decodes one frame's ARGB pixels; null when no code is in it. */
    protected abstract String processData(int[] pixels, int width, int height);

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
