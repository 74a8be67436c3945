// Stand-in for the published Flutter plugin SharedPreferencesPlugin: its Android part comes with its Dart package,
// which is not here. It takes its registrar and registers nothing.
package io.flutter.plugins.sharedpreferences;

import io.flutter.plugin.common.PluginRegistry.Registrar;

public class SharedPreferencesPlugin {
    public static void registerWith(Registrar registrar) {
    }
}
