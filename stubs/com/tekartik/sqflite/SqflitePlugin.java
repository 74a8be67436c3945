// Stand-in for the published Flutter plugin SqflitePlugin: its Android part comes with its Dart package,
// which is not here. It takes its registrar and registers nothing.
package com.tekartik.sqflite;

import io.flutter.plugin.common.PluginRegistry.Registrar;

public class SqflitePlugin {
    public static void registerWith(Registrar registrar) {
    }
}
