package com.pelsalio.core.model

import kotlinx.serialization.Serializable

/**
 * VIP 等级配置
 * @property level VIP 等级
 * @property name VIP 名称
 * @property desc VIP 描述
 * @property effectType 效果类型
 * @property effectId 效果 ID
 * @property effectNum 效果数值
 * @property pic VIP 图片
 */
@Serializable
data class Vip(
    override val id: Int = 0,
    val level: Int = 0,
    val name: String = "",
    val desc: String = "",
    val num: Int = 0,
    val currentNum: Int = 0,
    val effectType: Int = 0,
    val effectId: Int = 0,
    val effectNum: Int = 0,
    val pic: String = ""
) : ConfigData
