/*
 * A callback that maps an image file path to a new name string.
 */
package com.mineria.lubanUtil;

/**
 * 自定义压缩文件的图片名称
 */

public interface OnRenameListener {
    String rename(String filePath);
}
