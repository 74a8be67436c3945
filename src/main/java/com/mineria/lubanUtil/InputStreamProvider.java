/*
 * Supplies an image's input stream on demand, together with its path.
 */
package com.mineria.lubanUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * 输入流提供者
 */

public interface InputStreamProvider {

    InputStream open() throws IOException;

    String getPath();
}
