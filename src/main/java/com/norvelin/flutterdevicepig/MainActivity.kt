/*
 * Hosts the Flutter app on the older embedding. On creation it registers each plugin with a
 * registrar taken from this activity, then opens a method channel that lets Dart send the app's
 * task to the background. The two string fields name that channel and its one method, and the Dart
 * side must use the same strings. The Flutter view and registrarFor are set up by super.onCreate,
 * so plugin registration and channel setup both come after it.
 */
package com.norvelin.flutterdevicepig

import android.app.Activity
import android.os.Bundle

import com.baseflow.permissionhandler.PermissionHandlerPlugin
import com.crazecoder.openfile.OpenFilePlugin
import com.dexterous.flutterlocalnotifications.FlutterLocalNotificationsPlugin
import com.example.imagegallerysaver.ImageGallerySaverPlugin
import com.mineria.FlutterWebviewPlugin
import com.github.sososdk.orientation.OrientationPlugin
import com.norvelin.scan_nfc.ScanNfcPlugin
import com.jarvan.fluwx.FluwxPlugin
import com.lele.leleping.LelepingPlugin
import com.tekartik.sqflite.SqflitePlugin

import fr.g123k.flutterappbadger.FlutterAppBadgerPlugin

import io.flutter.app.FlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.androidintent.AndroidIntentPlugin
import io.flutter.plugins.connectivity.ConnectivityPlugin
import io.flutter.plugins.deviceinfo.DeviceInfoPlugin
import io.flutter.plugins.flutter_plugin_android_lifecycle.FlutterAndroidLifecyclePlugin
import io.flutter.plugins.imagepicker.ImagePickerPlugin
import io.flutter.plugins.packageinfo.PackageInfoPlugin
import io.flutter.plugins.pathprovider.PathProviderPlugin
import io.flutter.plugins.sharedpreferences.SharedPreferencesPlugin
import io.flutter.plugins.urllauncher.UrlLauncherPlugin
import io.flutter.plugins.webviewflutter.WebViewFlutterPlugin

import record.wilson.flutter.com.flutter_plugin_record.FlutterPluginRecordPlugin

import vn.hunghd.flutterdownloader.FlutterDownloaderPlugin

class MainActivity : FlutterActivity() {
    /**
     * Channel name; it must match the name the Dart MethodChannel is built with, character for
     * character.
     */
    private val channel = "back_desktop"
    /**
     * Method name compared against each incoming call; Dart reaches this branch with
     * invokeMethod("backDesktop") on the channel above.
     */
    private val eventBackDesktop = "backDesktop"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each plugin gets a registrar keyed by its fully qualified class name, which binds the
        // plugin's channels to this activity's Flutter view. A plugin added to the app needs its
        // own line here, or its Dart calls find no handler.
        FlutterLocalNotificationsPlugin.registerWith(registrarFor("com.dexterous.flutterlocalnotifications.FlutterLocalNotificationsPlugin"))
        SharedPreferencesPlugin.registerWith(registrarFor("io.flutter.plugins.sharedpreferences.SharedPreferencesPlugin"));
        WebViewFlutterPlugin.registerWith(registrarFor("io.flutter.plugins.webviewflutter.WebViewFlutterPlugin"));
        FlutterAppBadgerPlugin.registerWith(registrarFor("fr.g123k.flutterappbadger.FlutterAppBadgerPlugin"));
        AndroidIntentPlugin.registerWith(registrarFor("io.flutter.plugins.androidintent.AndroidIntentPlugin"));
        ConnectivityPlugin.registerWith(registrarFor("io.flutter.plugins.connectivity.ConnectivityPlugin"));
        DeviceInfoPlugin.registerWith(registrarFor("io.flutter.plugins.deviceinfo.DeviceInfoPlugin"));
        FlutterDownloaderPlugin.registerWith(registrarFor("vn.hunghd.flutterdownloader.FlutterDownloaderPlugin"));
        FlutterAndroidLifecyclePlugin.registerWith(registrarFor("io.flutter.plugins.flutter_plugin_android_lifecycle.FlutterAndroidLifecyclePlugin"));
        FlutterPluginRecordPlugin.registerWith(registrarFor("record.wilson.flutter.com.flutter_plugin_record.FlutterPluginRecordPlugin"));
        FlutterWebviewPlugin.registerWith(registrarFor("com.mineria.FlutterWebviewPlugin"));
        FluwxPlugin.registerWith(registrarFor("com.jarvan.fluwx.FluwxPlugin"));
        ImageGallerySaverPlugin.registerWith(registrarFor("com.example.imagegallerysaver.ImageGallerySaverPlugin"));
        ImagePickerPlugin.registerWith(registrarFor("io.flutter.plugins.imagepicker.ImagePickerPlugin"));
        OpenFilePlugin.registerWith(registrarFor("com.crazecoder.openfile.OpenFilePlugin"));
        LelepingPlugin.registerWith(registrarFor("com.lele.leleping.LelepingPlugin"));
        OrientationPlugin.registerWith(registrarFor("com.github.sososdk.orientation.OrientationPlugin"))
        PackageInfoPlugin.registerWith(registrarFor("io.flutter.plugins.packageinfo.PackageInfoPlugin"));
        PathProviderPlugin.registerWith(registrarFor("io.flutter.plugins.pathprovider.PathProviderPlugin"));
        PermissionHandlerPlugin.registerWith(registrarFor("com.baseflow.permissionhandler.PermissionHandlerPlugin"));
        ScanNfcPlugin.registerWith(registrarFor("com.norvelin.scan_nfc.ScanNfcPlugin"));
        SqflitePlugin.registerWith(registrarFor("com.tekartik.sqflite.SqflitePlugin"))
        UrlLauncherPlugin.registerWith(registrarFor("io.flutter.plugins.urllauncher.UrlLauncherPlugin"))
        // Runs last, once every plugin is registered and the Flutter view exists.
        initBackDesktop(this)
    }

    private fun initBackDesktop(context: Activity) {
        // The handler is bound to this activity's Flutter view, so calls are received only while
        // this activity's view is the one running the Dart code.
        MethodChannel(flutterView,channel).setMethodCallHandler(object :MethodChannel.MethodCallHandler{
            override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
                // Plain string equality on the method name decides whether the call is handled.
                if(call.method==eventBackDesktop){
                    // With false, the task moves back only if this activity is the root of its
                    // task. The activity is not finished, so the Flutter state is still there when
                    // the user returns.
                    moveTaskToBack(false)
                    // Dart always receives true, whatever moveTaskToBack returned.
                    result.success(true)
                }
            }

        })
    }


}
