package com.pelsalio.core.config

import com.pelsalio.core.model.Talent

class TalentConfigParser : ConfigParser<Talent> {
    override fun parse(line: String): Talent {
        // Needs 14 columns. hpPctPerLevel stays unparsed text, unlike its numeric neighbours. An
        // empty skillArray cell splits to [""] and throws.
        val fields = line.split("	")
        return Talent(
            id = fields[0].trim().toInt(),
            series = fields[1].trim().toInt(),
            level = fields[2].trim().toInt(),
            name = fields[3].trim(),
            needTalentPoint = fields[4].trim().toInt(),
            needPlayerLevel = fields[5].trim().toInt(),
            skillArray = fields[6].trim().split(",").map { it.toInt() },
            awardType = fields[7].trim().toInt(),
            awardValue = fields[8].trim().toInt(),
            type = fields[9].trim().toInt(),
            value = fields[10].trim().toInt(),
            hpPctPerLevel = fields[11].trim(),
            needRing = fields[12].trim().toInt(),
            desc = fields[13].trim()
        )
    }
}
