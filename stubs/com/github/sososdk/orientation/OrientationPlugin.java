// Stand-in for the published Flutter plugin OrientationPlugin: its Android part comes with its Dart package,
// which is not here. It takes its registrar and registers nothing.
package com.github.sososdk.orientation;

import io.flutter.plugin.common.PluginRegistry.Registrar;

public class OrientationPlugin {
    public static void registerWith(Registrar registrar) {
    }
}
