package com.pelsalio.core.model

/**
 * common.txt: one setting, num is its raw text (a number or a comma list)
 */
data class Common(override val id: Int, val num: String) : ConfigData
