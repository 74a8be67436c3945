/*
 * Bridges a Flutter method channel to a native scan screen. registerWith builds one plugin for the
 * registrar's activity, adds it as an activity-result listener and installs it as the channel's
 * handler. A scan call stores its Result and launches the screen. onActivityResult later answers
 * that stored Result once and then clears it.
 */
package com.norvelin.scan_nfc;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

/**
 * Channel scan_nfc: method scan opens ScanNfcActivity and answers with {"type", "result"} when the
 * screen returns RESULT_OK, or null when it is left (101).
 */
public class ScanNfcPlugin implements MethodChannel.MethodCallHandler, PluginRegistry.ActivityResultListener {
    /**
     * Lets onActivityResult tell this plugin's scan apart from results that other
     * startActivityForResult callers receive through the same activity.
     */
    private static final int REQUEST_SCAN = 1001;

    private final Activity activity;
    /**
     * Holds the answer for the one scan in flight; a new scan call replaces whatever is stored
     * here.
     */
    private MethodChannel.Result pendingResult;

    private ScanNfcPlugin(Activity activity) {
        this.activity = activity;
    }

    public static void registerWith(PluginRegistry.Registrar registrar) {
        ScanNfcPlugin plugin = new ScanNfcPlugin(registrar.activity());
        registrar.addActivityResultListener(plugin);
        new MethodChannel(registrar.messenger(), "scan_nfc").setMethodCallHandler(plugin);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("scan".equals(call.method)) {
            pendingResult = result;
            activity.startActivityForResult(new Intent(activity, ScanNfcActivity.class), REQUEST_SCAN);
        } else {
            result.notImplemented();
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning false leaves the result to other listeners; the null check covers a result
        // that arrives after the scan was already answered.
        if (requestCode != REQUEST_SCAN || pendingResult == null) {
            return false;
        }
        Map<String, Object> scan = null;
        // Any other code, such as 101 from leaving the screen or RESULT_CANCELED, or a missing
        // intent, makes Dart receive null.
        if (resultCode == Activity.RESULT_OK && data != null) {
            scan = new HashMap<>();
            scan.put("type", data.getIntExtra("type", 0));
            scan.put("result", data.getStringExtra("result"));
        }
        pendingResult.success(scan);
        // Cleared so that a second delivery for the same request code is not answered again.
        pendingResult = null;
        return true;
    }
}
