// Stand-in for the Flutter engine's BinaryMessenger (v1 embedding; the engine is a host, not served).
// Here it only binds a channel name to the handler that answers it.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);
}
