// Stand-in for the published Flutter plugin ConnectivityPlugin: its Android part comes with its Dart package,
// which is not here. It takes its registrar and registers nothing.
package io.flutter.plugins.connectivity;

import io.flutter.plugin.common.PluginRegistry.Registrar;

public class ConnectivityPlugin {
    public static void registerWith(Registrar registrar) {
    }
}
