/*
 * Builds a Talent from one tab-separated row using fourteen fixed column positions. Cells are
 * trimmed, numeric ones are parsed with toInt, and position is split on commas into Ints.
 */
package com.pelsalio.core.config

import com.pelsalio.core.model.Talent

class TalentConfigParser : ConfigParser<Talent> {
    override fun parse(line: String): Talent {
        // Needs 14 columns. icon stays unparsed text, unlike its numeric neighbours. An
        // empty position cell splits to [""] and throws.
        val fields = line.split("	")
        // costPool at column 9 pushes talentSkill to 12 and desc to 13, compared with Talent2. A
        // position of "3, 4" fails because only the whole cell is trimmed, not each item.
        return Talent(
            id = fields[0].trim().toInt(),
            mainId = fields[1].trim().toInt(),
            level = fields[2].trim().toInt(),
            name = fields[3].trim(),
            type = fields[4].trim().toInt(),
            levelLimit = fields[5].trim().toInt(),
            position = fields[6].trim().split(",").map { it.toInt() },
            conditionType = fields[7].trim().toInt(),
            conditionNum = fields[8].trim().toInt(),
            costPool = fields[9].trim().toInt(),
            cost = fields[10].trim().toInt(),
            icon = fields[11].trim(),
            talentSkill = fields[12].trim().toInt(),
            desc = fields[13].trim()
        )
    }
}
