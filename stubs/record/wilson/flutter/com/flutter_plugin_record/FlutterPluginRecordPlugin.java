// Stand-in for the published Flutter plugin FlutterPluginRecordPlugin: its Android part comes with its Dart package,
// which is not here. It takes its registrar and registers nothing.
package record.wilson.flutter.com.flutter_plugin_record;

import io.flutter.plugin.common.PluginRegistry.Registrar;

public class FlutterPluginRecordPlugin {
    public static void registerWith(Registrar registrar) {
    }
}
