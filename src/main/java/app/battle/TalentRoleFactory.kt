/*
 * Builds roles whose bonus Property comes from talent skills and passes the total to
 * DefaultRoleCreator with no extra skills. createEnemyRoleByTalents sums only talents whose ids
 * are in ReservedIds and tags the role as an enemy. createPlayerRole sums the same talents, then
 * adds the skill for each id in TalentManager.activeLevels at its current level, and tags the role
 * as a player. Talents with no matching skill in the pool are skipped.
 */
package app.battle

import app.battle3.ConfigHolder
import app.battle5.ReservedIds
import app.skill.preset.ExtraSkillApplier
import app.talent.TalentManager
import com.pelsalio.core.logic.enemy.DefaultRoleCreator
import com.pelsalio.core.logic.identifier.Identifier
import com.pelsalio.core.model.Race
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.role.Role

object TalentRoleFactory {
/**
 * 创建敌人角色（基于天赋/技能加成）
 * @param race 种族模板
 * @param talents 实现天赋配置（key: 天赋ID, value: 等级）
 * @return 带属性加成的Role实例
 */
fun createEnemyRoleByTalents(race: Race, talents: Map<Int, Int>): Role {
    // 1. 初始化敌人加成属性
    var property = Property()
    // Keys outside ReservedIds are dropped before lookup. An empty map, or one with no matches,
    // leaves the zero Property, so the role gets no bonus.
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

    // 3. 创建最终角色
    return DefaultRoleCreator.create(
        race = race,
        diffProperty = property, // 应用计算后的加成属性
        extraSkills = emptyList(), // 清空药水修改记录
        identifier = Identifier.enemy(race.name)
    )
}



/**
 * 根据天赋配置生成玩家角色
 * @param race 种族信息
 * @param talents 天赋配置（key=天赋ID, value=等级）
 * @return 带属性加成的Role实例
 */
fun createPlayerRole(race: Race, talents: Map<Int, Int>): Role {
    // 1. 初始化属性加成（默认值为0）
    var property = Property()

    // 2. 遍历天赋配置，累加属性加成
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

    // Reads shared TalentManager state, so the result depends on current talent progress and not
    // only on the talents argument.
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

    // 3. 创建最终角色
    return DefaultRoleCreator.create(
        race = race,
        diffProperty = property, // 应用计算后的加成属性
        extraSkills = emptyList(), // 清空药水修改记录
        identifier = Identifier.player(race.name)
    )
}
}
