/*
 * Single-method test on a path string, returning a boolean that implementations define.
 */
package io.flutter.plugins.webviewflutter.lubanUtil;

public interface CompressionPredicate {
  boolean apply(String path);
}
