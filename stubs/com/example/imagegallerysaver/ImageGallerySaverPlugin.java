// Stand-in for the published Flutter plugin ImageGallerySaverPlugin: its Android part comes with its Dart package,
// which is not here. It takes its registrar and registers nothing.
package com.example.imagegallerysaver;

import io.flutter.plugin.common.PluginRegistry.Registrar;

public class ImageGallerySaverPlugin {
    public static void registerWith(Registrar registrar) {
    }
}
