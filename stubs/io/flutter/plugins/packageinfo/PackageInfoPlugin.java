// Stand-in for the published Flutter plugin PackageInfoPlugin: its Android part comes with its Dart package,
// which is not here. It takes its registrar and registers nothing.
package io.flutter.plugins.packageinfo;

import io.flutter.plugin.common.PluginRegistry.Registrar;

public class PackageInfoPlugin {
    public static void registerWith(Registrar registrar) {
    }
}
