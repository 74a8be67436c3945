// Stand-in for the published Flutter plugin DeviceInfoPlugin: its Android part comes with its Dart package,
// which is not here. It takes its registrar and registers nothing.
package io.flutter.plugins.deviceinfo;

import io.flutter.plugin.common.PluginRegistry.Registrar;

public class DeviceInfoPlugin {
    public static void registerWith(Registrar registrar) {
    }
}
