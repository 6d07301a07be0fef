/*
 * Converts one table's raw text into a value of type T.
 */
package com.pelsalio.core.config;

import org.jetbrains.annotations.NotNull;

public interface ConfigParser<T> {

    /**
     * 解析字符串
     */
    T parse(@NotNull String content);

}
