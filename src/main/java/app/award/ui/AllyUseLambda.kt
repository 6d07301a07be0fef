package app.award.ui

import app.collection.OwnedCollections
import com.pelsalio.core.model.Ally
import kotlinx.coroutines.CoroutineScope

/**
 * A named suspend-lambda class; invoking it only adds the ally to OwnedCollections.
 */
class AllyUseLambda(
    private val ally: Ally,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The receiver scope is unused; nothing is launched or awaited here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        OwnedCollections.addAlly(ally)
    }
}

/**
 * The LaunchedEffect body of an ally award tile: records the shown ally as owned.
 */
internal suspend fun CoroutineScope.ensureAllyData(ally: Ally) = AllyUseLambda(ally)(this)
