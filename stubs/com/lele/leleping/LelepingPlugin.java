// Stand-in for the published Flutter plugin LelepingPlugin: its Android part comes with its Dart package,
// which is not here. It takes its registrar and registers nothing.
package com.lele.leleping;

import io.flutter.plugin.common.PluginRegistry.Registrar;

public class LelepingPlugin {
    public static void registerWith(Registrar registrar) {
    }
}
