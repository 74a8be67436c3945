/*
 * Exercises the scan screen in Robolectric with a chosen mix of camera and NFC support. It covers
 * a QR code fed to the camera view, an NFC tag id, the NFC-off settings path, UHF tags read
 * through the RFID reader, leaving with result 101, switching modes, the dark-scene tip and a
 * missing camera. Each test builds its screen through start, and stopScreen tears down any screen
 * that is still alive.
 */
package com.norvelin.scan_nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.parry.qrcode.zbar.ZBarView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.rscja.deviceapi.RFIDWithUHFUART;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanNfcActivityTest {
    private ActivityController<ScanNfcActivity> controller;
    private ScanNfcActivity screen;

    /**
     * Features are set before the screen is built so that its startup sees them: camera adds a
     * camera at index 0, and nfc declares the feature and turns the adapter on or off.
     */
    private void start(boolean camera, boolean nfc, boolean nfcOn) {
        if (camera) {
            ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        }
        if (nfc) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
            shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(nfcOn);
        }
        controller = Robolectric.buildActivity(ScanNfcActivity.class).setup();
        screen = controller.get();
    }

    @After
    public void stopScreen() {
        // Skips teardown when a test has already destroyed the screen, as backAndToolbarReturn101
        // does before building its second one.
        if (controller != null && !screen.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
    }

    private Intent awaitResult() throws InterruptedException {
        // Results may arrive after posted work, so this polls up to 300 times at 10 ms, about 3
        // seconds, running queued main-looper tasks each time until the screen is finishing.
        for (int i = 0; i < 300 && !screen.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here if no result came within that time.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent();
    }

    private static Bitmap frame(int[] pixels, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // A stride of size copies the square array row by row.
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        return bitmap;
    }

    private static Bitmap plainFrame(int color) {
        int[] pixels = new int[64 * 64];
        java.util.Arrays.fill(pixels, color);
        return frame(pixels, 64);
    }

    @Test
    public void qrCodeSeenByCameraReturnsTypeZero() throws Exception {
        start(true, false, false);
        // Renders a 200x200 QR code as pure black and white pixels; the ZXing BitMatrix is indexed
        // as (x, y).
        BitMatrix matrix = new QRCodeWriter().encode("DEV-0042", BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                pixels[y * 200 + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        ZBarView camera = screen.findViewById(R.id.zbar_view);
        // The frame goes straight to the view's preview callback instead of coming from a real
        // camera.
        camera.onPreviewFrame(frame(pixels, 200));
        Intent result = awaitResult();
        // Type 0 marks a code read by the camera.
        assertEquals(0, result.getIntExtra("type", -1));
        assertEquals("DEV-0042", result.getStringExtra("result"));
    }

    @Test
    public void nfcTagReturnsItsIdInHex() throws Exception {
        start(false, true, true);
        click(R.id.btn_nfc);
        // Choosing NFC mode with NFC enabled registers this screen for foreground dispatch.
        assertEquals(screen, shadowOf(NfcAdapter.getDefaultAdapter(screen)).getEnabledActivity());
        // createMockTag is a hidden static method on Tag, reached by reflection; the id bytes 04
        // AB 1F 00 must come back as the uppercase hex 04AB1F00.
        Tag tag = (Tag) Tag.class.getMethod("createMockTag", byte[].class, int[].class, Bundle[].class, long.class)
                .invoke(null, new byte[]{0x04, (byte) 0xAB, 0x1F, 0x00}, new int[0], new Bundle[0], 0L);
        // Delivers the tag as a new intent, the way the system hands a discovered tag to the
        // activity registered for dispatch.
        controller.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        Intent result = awaitResult();
        assertEquals(1, result.getIntExtra("type", -1));
        assertEquals("04AB1F00", result.getStringExtra("result"));
    }

    @Test
    public void nfcOffOpensSettingsWithHint() {
        start(false, true, false);
        click(R.id.btn_nfc);
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_NFC_SETTINGS, settings.intent.getAction());
        // Opens the NFC settings screen for a result under request code 201, with the hint toast
        // shown.
        assertEquals(201, settings.requestCode);
        assertEquals(screen.getString(R.string.setting_open_nfc_hint), ShadowToast.getTextOfLatestToast());
        // Coming back with NFC still off shows a second toast asking the user to turn NFC on by
        // hand.
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals("请手动打开NFC功能!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uhfTagFromNfcButtonOnDeviceWithoutNfc() throws Exception {
        start(false, false, false);
        click(R.id.btn_nfc);
        // Without NFC hardware the button shows a toast, yet a UHF tag entering the field still
        // returns its EPC with type 1.
        assertEquals("该设备没有NFC功能", ShadowToast.getTextOfLatestToast());
        RFIDWithUHFUART.getInstance().tagEntersField("E2003412B802011826512345");
        Intent result = awaitResult();
        assertEquals(1, result.getIntExtra("type", -1));
        assertEquals("E2003412B802011826512345", result.getStringExtra("result"));
    }

    @Test
    public void uhfTagFromReadEpcButton() throws Exception {
        start(true, false, false);
        // The read button starts a UHF read even while the screen is in camera mode.
        click(R.id.read_epc_btn);
        RFIDWithUHFUART.getInstance().tagEntersField("3000E2801160");
        assertEquals("3000E2801160", awaitResult().getStringExtra("result"));
    }

    @Test
    public void backAndToolbarReturn101() {
        start(true, false, false);
        screen.onBackPressed();
        // Code 101 is not RESULT_OK, so the plugin answers Dart with null.
        assertEquals(101, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        // The first screen is destroyed before start builds a second one, so stopScreen later
        // tears down only the second.
        controller.pause().stop().destroy();
        start(true, false, false);
        // The toolbar's back view leads to the same 101 result as the system back.
        click(R.id.rl_toolbar_back);
        assertEquals(101, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    private void assertMode(int scanIcon, int scanColor, int nfcIcon, int nfcColor, int nfcViews, int camera) {
        // getCreatedFromResId tells which drawable resource each icon's background was built from.
        assertEquals(scanIcon, shadowOf(((ImageView) screen.findViewById(R.id.scan_img)).getBackground()).getCreatedFromResId());
        assertEquals(nfcIcon, shadowOf(((ImageView) screen.findViewById(R.id.nfc_img)).getBackground()).getCreatedFromResId());
        assertEquals(screen.getColor(scanColor), ((TextView) screen.findViewById(R.id.scan_tv)).getCurrentTextColor());
        assertEquals(screen.getColor(nfcColor), ((TextView) screen.findViewById(R.id.nfc_tv)).getCurrentTextColor());
        // In scan mode the NFC views are INVISIBLE rather than GONE, so they keep their layout
        // space.
        assertEquals(nfcViews, screen.findViewById(R.id.nfc_ll).getVisibility());
        assertEquals(camera, screen.findViewById(R.id.zbar_view).getVisibility());
    }

    @Test
    public void switchingModesSwapsIconsColoursAndViews() {
        start(true, true, true);
        assertMode(R.mipmap.scan_select, R.color.colorPrimary, R.mipmap.nfc_unselect, R.color.black, View.INVISIBLE, View.VISIBLE);
        click(R.id.btn_nfc);
        assertMode(R.mipmap.scan_unselect, R.color.black, R.mipmap.nfc_select, R.color.colorPrimary, View.VISIBLE, View.INVISIBLE);
        // The camera is off in NFC mode: a dark frame no longer reaches the screen.
        ZBarView camera = screen.findViewById(R.id.zbar_view);
        // The tip is read before and after so that any processing of the frame would show up as a
        // change.
        String tip = camera.getScanBoxView().getTipText();
        camera.onPreviewFrame(plainFrame(Color.rgb(10, 10, 10)));
        assertEquals(tip, camera.getScanBoxView().getTipText());
        click(R.id.btn_scan);
        assertMode(R.mipmap.scan_select, R.color.colorPrimary, R.mipmap.nfc_unselect, R.color.black, View.INVISIBLE, View.VISIBLE);
    }

    @Test
    public void darkTipIsAppendedOnceAndRemoved() {
        start(true, false, false);
        ZBarView camera = screen.findViewById(R.id.zbar_view);
        String tip = camera.getScanBoxView().getTipText();
        camera.onPreviewFrame(plainFrame(Color.rgb(10, 10, 10)));
        // Two dark frames in a row (grey level 10) still add the dark hint only once, on a new
        // line after the original tip.
        camera.onPreviewFrame(plainFrame(Color.rgb(10, 10, 10)));
        assertEquals(tip + "\n环境过暗，请打开闪光灯", camera.getScanBoxView().getTipText());
        // A bright frame (level 200) restores the original tip exactly.
        camera.onPreviewFrame(plainFrame(Color.rgb(200, 200, 200)));
        assertEquals(tip, camera.getScanBoxView().getTipText());
    }

    @Test
    public void noCameraShowsToast() {
        start(false, false, false);
        // With no camera registered, the screen reports the failure to open it with a toast during
        // start.
        assertEquals("打开相机出错", ShadowToast.getTextOfLatestToast());
    }
}
