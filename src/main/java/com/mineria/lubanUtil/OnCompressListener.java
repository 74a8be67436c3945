package com.mineria.lubanUtil;

import java.io.File;

/**
 * 压缩回调
 */

public interface OnCompressListener {
    /**
     * 压缩之前调用
     */
    void onStart();

    /**
     * 压缩成功
     *
     * @param file 图片文件缓存
     */
    void onSuccess(File file);

    /**
     * 压缩期间出现问题
     */
    void onError(Throwable e);
}
