/*
 * Keeps the player's trading cards in memory and persists them under the key "bz". addCard merges
 * a card by id and rewrites the whole list as encoded JSON. It puts that JSON in the in-memory
 * cache at once and writes it to storage on a background dispatcher. loadCards rebuilds the list
 * from the cache using card definitions from the game config. hasClaimableAward checks the
 * config's award pool against the cards held.
 */
package app.tcg

import app.battle3.ConfigHolder
import app.concurrency.SingleThreadDispatchers
import app.info.StringCodec
import app.prefs.KeyValueStore
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.tcg.TcgCard
import com.pelsalio.core.model.tcg.TcgCardsObject
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import reward.RewardManager

object TcgCardCache {
    /** The form some callers use to reach this object. */
    val instance: TcgCardCache get() = this

    /**
     * addCard keeps one entry per card id in insertion order; each entry's count is the number of
     * copies owned.
     */
    val cards: MutableList<TcgCard> = mutableListOf()

    fun addCard(card: TcgCard) {
        // Check if the card already exists
        val existingCardIndex = cards.indexOfFirst { it.id == card.id }
        // A repeated id adds exactly one copy, whatever the incoming card's count; a new id is
        // added with its own count.
        if (existingCardIndex != -1) {
            // Card exists, increase the count
            cards[existingCardIndex] = cards[existingCardIndex].increaseNum(1)
        } else {
            // Card does not exist, add it to the list
            cards.add(card)
        }

        // Prepare the data to be saved
        val cardsToSave = cards.toCardsObject()
        val serializedData = Json.encodeToString(TcgCardsObject.serializer(), cardsToSave)
        val encodedData = StringCodec.encode(serializedData)?:""
        // Store the data
        KeyValueStore.cache()["bz"] = encodedData

        // Use coroutine to save the data asynchronously
        GameApp.globalScope.launch(SingleThreadDispatchers.backgroundDispatcher) {
            KeyValueStore.saveStringValue("bz", encodedData)
        }
    }

    fun loadCards() {
        var data: TcgCardsObject? = null
        KeyValueStore.cache()["bz"]?.let {
            if (it.isNotEmpty()){
                val decodeData = StringCodec.decode(it)?: ""
                val data2 = decodeData.replace(KeyValueStore.keySalt("bz"),"")
                data = KeyValueStore.json().decodeFromString<TcgCardsObject?>(data2)
            }
        }
        data?.let {
           // cardIds and cardCounts are read by the same index, as toCardsObject writes them.
           // Cards are appended without clearing, so the list is expected to be empty.
           var index : Int = 0
           for (cardId in it.cardIds){
               val card = ConfigHolder.defaultConfig.gameConfig.getTcgCardById(cardId).copy(count = it.cardCounts[index])
               cards.add(card)
               index++
           }
        }
    }

    fun hasClaimableAward(): Boolean {
        val awardPool = ConfigHolder.defaultConfig.gameConfig.getTcgAwardPool()
        if (awardPool.isEmpty()) {
            return false
        }
        for (award in awardPool){
            // Counts card entries of the award's type, not their copies. Two type-A entries with
            // counts 5 and 1 give 2, which meets an award needing 2 if its id is not yet claimed.
            var count = 0
            cards.forEach {
                if (award.type == it.type){
                    count++
                }
            }
            if (!RewardManager.claimedIds.contains(award.id) && count >= award.num){
                return true
            }
        }
       return false
    }
}

/**
 * The same card with [num] more copies.
 */
private fun TcgCard.increaseNum(num: Int): TcgCard = copy(count = count + num)
