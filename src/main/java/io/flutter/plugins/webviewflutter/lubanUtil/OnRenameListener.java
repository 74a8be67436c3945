/*
 * Maps one file path string to a replacement name string.
 */
package io.flutter.plugins.webviewflutter.lubanUtil;

public interface OnRenameListener {
  String rename(String filePath);
}
