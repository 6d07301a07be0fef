/*
 * A suspend function object that takes a coroutine scope; invoking it passes the held ally to
 * OwnedCollections.addAlly.
 */
package app.award.ui

import app.collection.OwnedCollections
import com.pelsalio.core.model.Ally
import kotlinx.coroutines.CoroutineScope

class AllyRemoveLambda(
    private val ally: Ally,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OwnedCollections.addAlly(ally)
    }
}
