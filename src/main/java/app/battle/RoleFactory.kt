/*
 * Builds battle roles by summing Property bonuses from configured skills and passing the total to
 * DefaultRoleCreator with an empty extra-skill list. Event roles add the current stage's property
 * to the event's own diffProperty, and tower roles take the tower's diffProperty as it is. Hero
 * roles add, in order, skills for talents whose ids are in ReservedIds, skills for every id in
 * TalentManager.activeLevels at its current level, and each advanced skill id. A talent with no
 * skill in the pool at that level adds nothing. Event and tower roles get an enemy identifier and
 * hero roles a player one.
 */
package app.battle

import app.battle3.ConfigHolder
import app.battle5.ReservedIds
import app.resource.SquadManager
import app.skill.preset.ExtraSkillApplier
import app.talent.TalentManager
import com.pelsalio.core.logic.enemy.DefaultRoleCreator
import com.pelsalio.core.logic.identifier.Identifier
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.Race
import com.pelsalio.core.model.Tower
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.role.Role
import app.game.GameContext

object RoleFactory {
/**
 * 事件角色
 *  敌人的为基础 + DiffProperty
 */
fun createEventRole(race: Race, event: Event): Role{
    val property = GameContext.currentStage().toProperty()
    val diffProperty = event.diffProperty

    return DefaultRoleCreator.create(
        race = race,
        diffProperty = diffProperty + property, // 应用计算后的加成属性
        extraSkills = emptyList(), // 清空药水修改记录
        identifier = Identifier.enemy(race.name)
    )
}

/**
 * 塔防角色
 */
fun createTowerRole(race:Race, tower: Tower):Role {
    val property = tower.diffProperty

    return DefaultRoleCreator.create(
        race = race,
        diffProperty = property, // 应用计算后的加成属性
        extraSkills = emptyList(), // 清空药水修改记录
        identifier = Identifier.enemy(race.name)
    )
}


/**
 * 英雄角色：天赋、已激活天赋和进阶技能的属性加成
 */
fun createHeroRole(race: Race, talents:Map<Int, Int>, heroAdvSkillId: List<Int>):Role{
    // 1. 初始化属性加成（默认值为0）
    var property = Property()

    // Matches a skill by mainId and the talent's level, since talents[id] equals the destructured
    // level here. For example, talent 5 at level 3 picks the first pool skill with mainId 5 and
    // level 3.
    talents.filter { (k, _) -> k in ReservedIds }
        .forEach { (id, level) ->
            val skill = ConfigHolder
                .defaultConfig.gameConfig
                .skillPool.firstOrNull { it.mainId == id && talents[id] == it.level }
                ?: return@forEach

            val newProperty = ExtraSkillApplier
                .sumRaceProperty(skill, race, race.skillId)
            property += newProperty
        }

    TalentManager.activeLevels.keys.forEach { id ->
        // 直接获取当前天赋等级
        val currentLevel = TalentManager.talentLevels[id] ?: 0

        // 找到当前等级对应的技能
        val skill = ConfigHolder.defaultConfig.gameConfig
            .skillPool
            .firstOrNull { it.mainId == id && it.level == currentLevel }
            ?: return@forEach

        // 累加属性
        val newProperty = ExtraSkillApplier
            .sumRaceProperty(skill, race, race.skillId)
        property += newProperty
    }

    heroAdvSkillId.forEach {
        val skill = ConfigHolder.defaultConfig.gameConfig.getSkillById(it)
        property += ExtraSkillApplier.sumRaceProperty(skill, race, race.skillId)
    }

    // 只有是主角的时候才有属性pl加成
    if(SquadManager.isMainAlly(race.ally)){
        // For the main ally the reserved talents are added again on top of the first loop. As
        // there, a talent with no matching skill is skipped.
        talents.filter { (k, _) -> k in ReservedIds }
            .forEach { (id, level) ->
                val skill = ConfigHolder.defaultConfig.gameConfig.skillPool.firstOrNull { it.mainId == id && talents[id] == it.level }
                    ?: return@forEach
                val newProperty = ExtraSkillApplier.sumRaceProperty(skill, race, race.skillId)
                property += newProperty
        }
    }

    return DefaultRoleCreator.create(
        race = race,
        diffProperty = property, // 应用计算后的加成属性
        extraSkills = emptyList(), // 清空药水修改记录
        identifier = Identifier.player(race.name)
    )
}
}
