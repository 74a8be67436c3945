// Stand-in for the published Flutter plugin FlutterDownloaderPlugin: its Android part comes with its Dart package,
// which is not here. It takes its registrar and registers nothing.
package vn.hunghd.flutterdownloader;

import io.flutter.plugin.common.PluginRegistry.Registrar;

public class FlutterDownloaderPlugin {
    public static void registerWith(Registrar registrar) {
    }
}
