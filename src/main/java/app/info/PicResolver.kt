/*
 * Turns resource names into drawable ids by runtime lookup. getIdentifier returns 0 for an unknown
 * name. For example, getDigitDrawables(305) looks up number_3, number_0 and number_5.
 */
package app.info

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

/**
 * 按名字（配置表里的 pic、icon 等）找图片资源。
 */
object PicResolver {
    private fun identifier(name: String): Int =
        GameApp.instance.resources.getIdentifier(name, "drawable", GameApp.instance.packageName)

    /** 名字对应的 drawable；没有这张图时用问号图 */
    fun resolve(name: String): Int = identifier(name).takeIf { it != 0 } ?: R.drawable.common_question

    /** 数字每一位对应的图片 "number_0".."number_9"，缺图的位为 null */
    fun getDigitDrawables(number: Int): List<Int?> =
        number.toString().map { digit -> identifier("number_$digit").takeIf { it != 0 } }
}
