// Stand-in for the published Flutter plugin FluwxPlugin: its Android part comes with its Dart package,
// which is not here. It takes its registrar and registers nothing.
package com.jarvan.fluwx;

import io.flutter.plugin.common.PluginRegistry.Registrar;

public class FluwxPlugin {
    public static void registerWith(Registrar registrar) {
    }
}
