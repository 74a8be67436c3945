// Stand-in for the published Flutter plugin PermissionHandlerPlugin: its Android part comes with its Dart package,
// which is not here. It takes its registrar and registers nothing.
package com.baseflow.permissionhandler;

import io.flutter.plugin.common.PluginRegistry.Registrar;

public class PermissionHandlerPlugin {
    public static void registerWith(Registrar registrar) {
    }
}
