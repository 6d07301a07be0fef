package app.award.ui

import app.collection.OwnedCollections
import com.pelsalio.core.model.skill.Skill
import kotlinx.coroutines.CoroutineScope

/**
 * A named suspend-lambda class; invoking it only adds the skill to OwnedCollections.
 */
class SkillUseLambda(
    private val skill: Skill,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The receiver scope is unused; nothing is launched or awaited here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        OwnedCollections.addSkill(skill)
    }
}

/**
 * The LaunchedEffect body of a skill or hero award tile: records the shown skill as owned.
 */
internal suspend fun CoroutineScope.ensureSkillData(skill: Skill) = SkillUseLambda(skill)(this)
