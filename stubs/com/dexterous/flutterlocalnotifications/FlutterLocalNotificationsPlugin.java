// Stand-in for the published Flutter plugin FlutterLocalNotificationsPlugin: its Android part comes with its Dart package,
// which is not here. It takes its registrar and registers nothing.
package com.dexterous.flutterlocalnotifications;

import io.flutter.plugin.common.PluginRegistry.Registrar;

public class FlutterLocalNotificationsPlugin {
    public static void registerWith(Registrar registrar) {
    }
}
