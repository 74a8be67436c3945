// Stand-in for the published Flutter plugin FlutterAndroidLifecyclePlugin: its Android part comes with its Dart package,
// which is not here. It takes its registrar and registers nothing.
package io.flutter.plugins.flutter_plugin_android_lifecycle;

import io.flutter.plugin.common.PluginRegistry.Registrar;

public class FlutterAndroidLifecyclePlugin {
    public static void registerWith(Registrar registrar) {
    }
}
