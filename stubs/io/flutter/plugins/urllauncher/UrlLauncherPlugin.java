// Stand-in for the published Flutter plugin UrlLauncherPlugin: its Android part comes with its Dart package,
// which is not here. It takes its registrar and registers nothing.
package io.flutter.plugins.urllauncher;

import io.flutter.plugin.common.PluginRegistry.Registrar;

public class UrlLauncherPlugin {
    public static void registerWith(Registrar registrar) {
    }
}
