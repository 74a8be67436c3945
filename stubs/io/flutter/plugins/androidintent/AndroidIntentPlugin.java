// Stand-in for the published Flutter plugin AndroidIntentPlugin: its Android part comes with its Dart package,
// which is not here. It takes its registrar and registers nothing.
package io.flutter.plugins.androidintent;

import io.flutter.plugin.common.PluginRegistry.Registrar;

public class AndroidIntentPlugin {
    public static void registerWith(Registrar registrar) {
    }
}
