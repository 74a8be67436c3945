/*
 * Callback with start, success-with-file and error hooks for one file-producing operation.
 */
package io.flutter.plugins.webviewflutter.lubanUtil;

import java.io.File;

public interface OnCompressListener {
  void onStart();

  void onSuccess(File file);

  void onError(Throwable e);
}
