/*
 * Builds a Talent2 from one tab-separated row using twelve fixed column positions. Cells are
 * trimmed, numeric ones are parsed with toInt, and position is split on commas.
 */
package com.pelsalio.core.config

import com.pelsalio.core.model.Talent2

class Talent2ConfigParser : ConfigParser<Talent2> {
    override fun parse(line: String): Talent2 {
        // Needs 12 columns. Column 11 is the description here, where TalentConfigParser reads
        // icon. An empty position cell throws NumberFormatException.
        val fields = line.split("	")
        // There is no costPool column, so talentSkill sits at 9 and cost at 10. A position of
        // "3,4" yields [3, 4], but "3, 4" fails because the inner space is kept.
        return Talent2(
            id = fields[0].trim().toInt(),
            mainId = fields[1].trim().toInt(),
            level = fields[2].trim().toInt(),
            name = fields[3].trim(),
            type = fields[4].trim().toInt(),
            levelLimit = fields[5].trim().toInt(),
            position = fields[6].trim().split(",").map { it.toInt() },
            conditionType = fields[7].trim().toInt(),
            conditionNum = fields[8].trim().toInt(),
            talentSkill = fields[9].trim().toInt(),
            cost = fields[10].trim().toInt(),
            desc = fields[11].trim()
        )
    }
}
