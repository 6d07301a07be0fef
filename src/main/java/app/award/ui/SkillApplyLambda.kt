/*
 * A suspend function object that takes a coroutine scope; invoking it passes the held skill to
 * OwnedCollections.addSkill.
 */
package app.award.ui

import app.collection.OwnedCollections
import com.pelsalio.core.model.skill.Skill
import kotlinx.coroutines.CoroutineScope

class SkillApplyLambda(
    private val skill: Skill,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OwnedCollections.addSkill(skill)
    }
}
