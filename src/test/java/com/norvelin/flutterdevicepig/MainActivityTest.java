/*
 * Starts the app's launcher activity and drives its Flutter channels through the FlutterView. It
 * checks that startup registers each plugin once, that back_desktop answers its one method, and
 * that scan_nfc relays the scan screen's result. It also checks that the WeChat entry screen
 * finishes as soon as it starts.
 */
package com.norvelin.flutterdevicepig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norvelin.flutterdevicepig.wxapi.WXEntryActivity;
import com.norvelin.scan_nfc.ScanNfcActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    /** The Dart side's view of one call's answer. */
    static class Answer implements MethodChannel.Result {
        /**
         * "unanswered" marks a call that no handler replied to, which is distinct from a null
         * success.
         */
        Object value = "unanswered";

        @Override
        public void success(Object result) {
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            value = "error " + errorCode;
        }

        @Override
        public void notImplemented() {
            value = "notImplemented";
        }
    }

    @Before
    public void startFromLauncher() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.norvelin.flutterdevicepig");
        // The launcher class is resolved from the manifest, so the cast proves that the launcher
        // is MainActivity or a subclass of it.
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        main = (MainActivity) Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup().get();
    }

    private Answer call(String channel, String method) {
        Answer answer = new Answer();
        main.getFlutterView().invokeMethod(channel, new MethodCall(method, null), answer);
        return answer;
    }

    @Test
    public void appStartRegistersEachPluginOnce() {
        for (String key : new String[]{"com.norvelin.scan_nfc.ScanNfcPlugin", "com.tekartik.sqflite.SqflitePlugin"}) {
            try {
                // registrarFor throws IllegalStateException for a key already taken, so each
                // listed plugin must already have been registered during startup.
                main.registrarFor(key);
                fail(key + " was free");
            } catch (IllegalStateException expected) {
            }
        }
        // A key that nobody uses is accepted, so the throws above come from duplicate registration
        // and not from registrarFor failing in general.
        main.registrarFor("a.new.Plugin");
        // The scan_nfc handler is live and answers unknown methods with notImplemented.
        assertEquals("notImplemented", call("scan_nfc", "other").value);
    }

    @Test
    public void backDesktopMovesTaskBackAndAnswersTrue() {
        Answer answer = call("back_desktop", "backDesktop");
        assertEquals(true, answer.value);
        // back_desktop leaves any other method without a reply of any kind.
        assertEquals("unanswered", call("back_desktop", "other").value);
    }

    @Test
    public void scanAnswersTheScreensResult() {
        ShadowActivity shadow = shadowOf(main);
        Answer answer = call("scan_nfc", "scan");
        // peek inspects the launched screen without consuming the record; get then takes it, so
        // the next scan's request is the next one in the queue.
        Intent started = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(ScanNfcActivity.class.getName(), started.getComponent().getClassName());
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("type", 0).putExtra("result", "QR-1"));
        Map<?, ?> map = (Map<?, ?>) answer.value;
        assertEquals(0, map.get("type"));
        assertEquals("QR-1", map.get("result"));

        answer = call("scan_nfc", "scan");
        request = shadow.getNextStartedActivityForResult();
        // Runs the real scan screen and leaves it with back, then hands its own result code and
        // intent to the plugin, which answers null.
        ScanNfcActivity screen = Robolectric.buildActivity(ScanNfcActivity.class, request.intent).setup().get();
        screen.onBackPressed();
        shadow.receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertNull(answer.value);
    }

    @Test
    public void weChatCallbackClosesThroughItsBase() {
        // isFinishing right after setup shows that the screen finishes as soon as it is created.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }
}
