// Stand-in for the published Flutter plugin FlutterAppBadgerPlugin: its Android part comes with its Dart package,
// which is not here. It takes its registrar and registers nothing.
package fr.g123k.flutterappbadger;

import io.flutter.plugin.common.PluginRegistry.Registrar;

public class FlutterAppBadgerPlugin {
    public static void registerWith(Registrar registrar) {
    }
}
