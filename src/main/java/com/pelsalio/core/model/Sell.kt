/*
 * Sell is a shop offer in which only id, storage, num and opened are serialized, under the short
 * keys "i", "z", "p" and "k". All other fields are @Transient, so an instance built by
 * deserialization keeps their defaults: 0, empty text, an empty list, or "0" for googleItemId.
 * Each check compares priceType, type or itemType with a fixed code, except isGift, which looks
 * the id up in GameCore's gift pool.
 */
package com.pelsalio.core.model

import com.pelsalio.core.GameCore
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * 购买数据
 */
@Serializable
data class Sell(
    /**
     * 商品id
     */
    @SerialName("i") override val id: Int,

    /** 名称 */
    @Transient val name: String = "",

    /** 类型 */
    @Transient val type: Int = 0,

    /** 周期类型 */
    @Transient val regularType: Int = 0,

    @Transient val desc2: String = "",

    /** 货币类型 */
    @Transient val priceType: Int = 0,

    /** 价格 */
    @Transient val price: Int = 0,

    /** 美元价格 */
    @Transient val priceDollar: Double = 0.0,

    /** 当前库存 */
    @SerialName("z") val storage: Int = 0,

    /** 库存类型 */
    @Transient val storageType: Int = 0,

    /** 道具id */
    @Transient val itemId: Int = 0,

    /** 购买数量 */
    @SerialName("p") val num: Int = 0,

    /** 图片名字 */
    @Transient val pic: String = "",

    /** 条件列表 */
    @Transient val condition: List<Int> = emptyList(),

    @Transient val desc: String = "",

    /** 解锁条件 */
    @Transient val unlock: Int = 0,

    /** 道具类型 */
    @Transient val itemType: Int = 0,

    /** 优先级 */
    @Transient val priority: Int = 0,

    /** 标题描述 */
    @Transient val title: String = "",

    @Transient val canRefresh: Boolean = false,

    /** 展示条件 */
    @Transient val showCondition: Int = 0,

    @Transient val googleItemId: String = "0",
    @Transient val itemId2: Int = 0,

    @SerialName("k") val opened: Boolean = false,
) : ConfigData {

    fun isAd(): Boolean = priceType == 3

    fun isAifadian(): Boolean = priceType == 5

    fun isAifadianTower(): Boolean {
        // Both range ends are inclusive, and priceType must be 5. For example, id 9802000 with
        // priceType 5 gives true, while id 9802001 gives false.
        return isAifadian() && id in 9800005..9802000
    }

    /**
     * With the default type of 0, this check and every other type-based check return false.
     */
    fun isDailyGift(): Boolean = type == 1

    fun isDiamondMoney(): Boolean = priceType == 1

    /**
     * An ad offer, which has priceType 3, also counts as free. The default priceType of 0 makes a
     * deserialized Sell free as well.
     */
    fun isFreeGift(): Boolean = priceType == 0 || priceType == 3

    fun isGift(): Boolean {
        val giftPool = GameCore.instance.giftPool
        // This early return gives the same false that any() would give on an empty pool.
        if (giftPool.isEmpty()) {
            return false
        }
        // The pool is read again on every call, and offers are matched by id alone.
        return giftPool.any { it.id == id }
    }

    fun isKeyMoney(): Boolean = priceType == 2

    fun isLotteryGift(): Boolean = type == 30

    fun isMonthCard(): Boolean = type == 31

    fun isNewTaskPackage(): Boolean = type == 21

    fun isPackageExp(): Boolean = type == 22

    fun isPvp(): Boolean = type == 6

    fun isPvpMoney(): Boolean = priceType == 4

    /**
     * 是否为随机礼包
     */
    fun isRandom(): Boolean = itemType == 1

    fun isStory(): Boolean = type == 2

    fun isTower(): Boolean = type == 23

    // Property forms of the checks above
    val isAifadian: Boolean @JvmName("isAifadianValue") get() = isAifadian()
    val isDailyGift: Boolean @JvmName("isDailyGiftValue") get() = isDailyGift()
    val isDiamondMoney: Boolean @JvmName("isDiamondMoneyValue") get() = isDiamondMoney()
    val isFreeGift: Boolean @JvmName("isFreeGiftValue") get() = isFreeGift()
    val isGift: Boolean @JvmName("isGiftValue") get() = isGift()
    val isKeyMoney: Boolean @JvmName("isKeyMoneyValue") get() = isKeyMoney()
    val isLotteryGift: Boolean @JvmName("isLotteryGiftValue") get() = isLotteryGift()
    val isMonthCard: Boolean @JvmName("isMonthCardValue") get() = isMonthCard()
    val isNewTaskPackage: Boolean @JvmName("isNewTaskPackageValue") get() = isNewTaskPackage()
    val isPackageExp: Boolean @JvmName("isPackageExpValue") get() = isPackageExp()
    val isPvp: Boolean @JvmName("isPvpValue") get() = isPvp()
    val isRandom: Boolean @JvmName("isRandomValue") get() = isRandom()
    val isTower: Boolean @JvmName("isTowerValue") get() = isTower()
    val isStory: Boolean @JvmName("isStoryValue") get() = isStory()
}
