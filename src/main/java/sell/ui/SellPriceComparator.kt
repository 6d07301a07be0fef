/*
 * Orders sells ascending by price when the shop type is 4, otherwise by priceType.
 */
package sell.ui

import com.pelsalio.core.model.Sell

class SellPriceComparator<T>(private val type: Int): Comparator<Sell> {
    override fun compare(o1: Sell, o2: Sell): Int {
        val o1Price = if (type == 4) o1.price else o1.priceType
        val o2Price = if (type == 4) o2.price else o2.priceType

       return  o1Price.compareTo(o2Price)
    }
}
