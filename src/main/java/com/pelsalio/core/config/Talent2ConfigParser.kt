package com.pelsalio.core.config

import com.pelsalio.core.model.Talent2

class Talent2ConfigParser : ConfigParser<Talent2> {
    override fun parse(line: String): Talent2 {
        // Needs 12 columns. Column 11 is the description here, where TalentConfigParser reads
        // hpPctPerLevel. An empty skillArray cell throws NumberFormatException.
        val fields = line.split("	")
        return Talent2(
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
            description = fields[11].trim()
        )
    }
}
