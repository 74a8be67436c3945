/*
 * Opens an input stream on each call, which may throw IOException, and reports a path.
 */
package io.flutter.plugins.webviewflutter.lubanUtil;

import java.io.IOException;
import java.io.InputStream;

public interface InputStreamProvider {
  InputStream open() throws IOException;

  String getPath();
}
