/*
 * Turns a card list into two parallel lists of ids and counts, with the same order and length; an
 * empty list gives two empty lists.
 */
package app.tcg

import com.pelsalio.core.model.tcg.TcgCard
import com.pelsalio.core.model.tcg.TcgCardsObject

fun List<TcgCard>.toCardsObject(): TcgCardsObject {
    return TcgCardsObject(
        cardIds = map { it.id },
        cardCounts = map { it.count }
    )
}
