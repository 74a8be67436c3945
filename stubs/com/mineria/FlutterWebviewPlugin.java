// Stand-in for the published Flutter plugin FlutterWebviewPlugin: its Android part comes with its Dart package,
// which is not here. It takes its registrar and registers nothing.
package com.mineria;

import io.flutter.plugin.common.PluginRegistry.Registrar;

public class FlutterWebviewPlugin {
    public static void registerWith(Registrar registrar) {
    }
}
