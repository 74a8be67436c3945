package com.mineria.lubanUtil;

/**
 * 压缩之前进行条件筛选
 */

public interface CompressionPredicate {

    /**
     *
     * @param path 压缩目标的图片路径.
     * @return 按保留原样返回false
     */
    boolean apply(String path);

}
