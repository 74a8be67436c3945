// Stand-in for the published Flutter plugin OpenFilePlugin: its Android part comes with its Dart package,
// which is not here. It takes its registrar and registers nothing.
package com.crazecoder.openfile;

import io.flutter.plugin.common.PluginRegistry.Registrar;

public class OpenFilePlugin {
    public static void registerWith(Registrar registrar) {
    }
}
