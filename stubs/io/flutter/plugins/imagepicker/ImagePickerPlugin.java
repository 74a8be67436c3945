// Stand-in for the published Flutter plugin ImagePickerPlugin: its Android part comes with its Dart package,
// which is not here. It takes its registrar and registers nothing.
package io.flutter.plugins.imagepicker;

import io.flutter.plugin.common.PluginRegistry.Registrar;

public class ImagePickerPlugin {
    public static void registerWith(Registrar registrar) {
    }
}
