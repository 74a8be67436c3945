// Stand-in for the published Flutter plugin PathProviderPlugin: its Android part comes with its Dart package,
// which is not here. It takes its registrar and registers nothing.
package io.flutter.plugins.pathprovider;

import io.flutter.plugin.common.PluginRegistry.Registrar;

public class PathProviderPlugin {
    public static void registerWith(Registrar registrar) {
    }
}
