package com.pelsalio.core.config

import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.SkillEffectType

class SkillConfigParser : ConfigParser<Skill> {

    override fun parse(line: String): Skill {
        // Columns 0-26 are required. Columns 27 and 28 may be missing.
        val fields = line.split("	")

        // Numeric comma lists (activeCondition, activeConditionNum, effectType, subType, target,
        // effectNum, skillTagIds, combinedBuffId) throw on an empty cell or on spaces after commas.
        // effectReference is kept as strings, so an empty cell gives [""]. isDispel is true only
        // when column 25 is 0. A missing or blank skillEffect/skillEffectNum becomes an empty list
        // rather than [""] or a parse failure.
        return Skill(
            id = fields[0].trim().toInt(),
            skillType = fields[1].trim().toInt(),
            mainId = fields[2].trim().toInt(),
            level = fields[3].trim().toInt(),
            elementType = fields[4].trim().toInt(),
            name = fields[5].trim(),
            desc = fields[6].trim(),
            triggerType = fields[7].trim().toInt(),
            rate = fields[8].trim().toDouble(),
            activeCondition = fields[9].trim().split(",").map { it.toInt() },
            activeConditionNum = fields[10].trim().split(",").map { it.toInt() },
            conditionLogic = fields[11].trim().toInt(),
            effectType = fields[12].trim().split(",").map { SkillEffectType(it.toInt()) },
            subType = fields[13].trim().split(",").map { it.toInt() },
            target = fields[14].trim().split(",").map { it.toInt() },
            effectNum = fields[15].trim().split(",").map { it.toDouble() },
            effectReference = fields[16].trim().split(","),
            buffContinue = fields[17].trim().toInt(),
            buffLayer = fields[18].trim().toInt(),
            priority = fields[19].trim().toInt(),
            icon = fields[20].trim(),
            special = fields[21].trim().toInt(),
            grave = fields[22].trim().toInt(),
            coolDown = fields[23].trim().toInt(),
            skillTagIds = fields[24].trim().split(",").map { it.toInt() },
            isDispel = fields[25].trim().toInt() == 0,
            combinedBuffId = fields[26].trim().split(",").map { it.toInt() },

            // 安全处理最后两个字段
            skillEffect = fields.getOrNull(27)?.trim().orEmpty().ifEmpty { null }?.split(",") ?: emptyList(),
            skillEffectNum = fields.getOrNull(28)?.trim().orEmpty().ifEmpty { null }?.split(",")?.map { it.toInt() } ?: emptyList()
        )
    }
}
