/*
 * Each config table row type is keyed by an integer id.
 */
package com.pelsalio.core.model

/**
 * 配置表中的一行
 */
interface ConfigData {
    val id: Int
}
