package com.pelsalio.core.model.skill

import com.pelsalio.core.model.ConfigData

/**
 * 卷轴 (scroll.txt)
 */
data class Scroll(
    override val id: Int = 0,
    val type: Int = 0,
    val name: String = "",
    val price: Int = 0,
    val shopType: Int = 0,
    val starUpNum: Int = 0,
    val starUpResourceNum: Int = 0,
    val star: Int = 0,
    val starLimit: Int = 0,
    val mainName: String = "",
    val rate: Int = 0,
    val congruity: List<Int> = emptyList(),
    val skillTreeId: Int = 0,
    val quality: Int = 0,
    val enhance2: Int = 0,
    val enhance3: Int = 0,
    val story: String = "",
) : ConfigData

