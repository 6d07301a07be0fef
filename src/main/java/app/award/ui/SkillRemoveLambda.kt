/*
 * A suspend function object over a coroutine scope; calling it adds the stored skill through
 * OwnedCollections.addSkill.
 */
package app.award.ui

import app.collection.OwnedCollections
import com.pelsalio.core.model.skill.Skill
import kotlinx.coroutines.CoroutineScope

class SkillRemoveLambda(
    private val skill: Skill,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OwnedCollections.addSkill(skill)
    }
}
