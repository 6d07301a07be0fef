package com.pelsalio.core.config

import com.pelsalio.core.model.skill.Scroll

class ScrollConfigParser : ConfigParser<Scroll> {
    override fun parse(line: String): Scroll {
        // Columns are tab-separated and at least 17 are required, or indexing throws. Congruity
        // items are not trimmed, so an empty cell or "1, 2" throws NumberFormatException.
        val fields = line.split("	")
        return Scroll(
            id = fields[0].trim().toInt(),
            type = fields[1].trim().toInt(),
            name = fields[2].trim(),
            price = fields[3].trim().toInt(),
            shopType = fields[4].trim().toInt(),
            val1 = fields[5].trim().toInt(),
            val2 = fields[6].trim().toInt(),
            val3 = fields[7].trim().toInt(),
            val4 = fields[8].trim().toInt(),
            award = fields[9].trim(),
            rate = fields[10].trim().toInt(),
            congruity = fields[11].trim().split(",").map { it.toInt() },
            skillId = fields[12].trim().toInt(),
            enhance1 = fields[13].trim().toInt(),
            enhance2 = fields[14].trim().toInt(),
            enhance3 = fields[15].trim().toInt(),
            description = fields[16].trim()
        )
    }
}
