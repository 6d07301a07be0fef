package com.pelsalio.core.config

import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.SkillEffectType

class SkillConfigParser : ConfigParser<Skill> {

    override fun parse(line: String): Skill {
        // Columns 0-26 are required. Columns 27 and 28 may be missing.
        val fields = line.split("	")

        // Numeric comma lists (mp, cd, hitEffectType, duration, intervalTime, triggerProba,
        // isOpenDay, OrderingNo) throw on an empty cell or on spaces after commas. skillEffect is
        // kept as strings, so an empty cell gives [""]. istipsSkill is true only when column 25 is
        // 0. A missing or blank hitBackCross/hitBackWay becomes an empty list rather than [""] or
        // a parse failure.
        return Skill(
            id = fields[0].trim().toInt(),
            type = fields[1].trim().toInt(),
            extraType = fields[2].trim().toInt(),
            jobType = fields[3].trim().toInt(),
            useCondition = fields[4].trim().toInt(),
            name = fields[5].trim(),
            description = fields[6].trim(),
            radius = fields[7].trim().toInt(),
            skillMultiple = fields[8].trim().toDouble(),
            mp = fields[9].trim().split(",").map { it.toInt() },
            cd = fields[10].trim().split(",").map { it.toInt() },
            attrType = fields[11].trim().toInt(),
            hitEffectType = fields[12].trim().split(",").map { SkillEffectType(it.toInt()) },
            duration = fields[13].trim().split(",").map { it.toInt() },
            intervalTime = fields[14].trim().split(",").map { it.toInt() },
            triggerProba = fields[15].trim().split(",").map { it.toDouble() },
            skillEffect = fields[16].trim().split(","),
            disappear = fields[17].trim().toInt(),
            mirror = fields[18].trim().toInt(),
            takeEffect = fields[19].trim().toInt(),
            skillColor = fields[20].trim(),
            prowessAdd = fields[21].trim().toInt(),
            intelligenceAdd = fields[22].trim().toInt(),
            vitalityAdd = fields[23].trim().toInt(),
            isOpenDay = fields[24].trim().split(",").map { it.toInt() },
            istipsSkill = fields[25].trim().toInt() == 0,
            OrderingNo = fields[26].trim().split(",").map { it.toInt() },

            // 安全处理最后两个字段
            hitBackCross = fields.getOrNull(27)?.trim().orEmpty().ifEmpty { null }?.split(",") ?: emptyList(),
            hitBackWay = fields.getOrNull(28)?.trim().orEmpty().ifEmpty { null }?.split(",")?.map { it.toInt() } ?: emptyList()
        )
    }
}
