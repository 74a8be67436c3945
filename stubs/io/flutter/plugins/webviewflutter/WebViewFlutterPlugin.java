// Stand-in for the published Flutter plugin WebViewFlutterPlugin: its Android part comes with its Dart package,
// which is not here. It takes its registrar and registers nothing.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.PluginRegistry.Registrar;

public class WebViewFlutterPlugin {
    public static void registerWith(Registrar registrar) {
    }
}
