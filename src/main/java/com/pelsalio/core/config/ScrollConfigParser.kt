/*
 * Converts one tab-separated row into a Scroll by reading seventeen columns at fixed positions.
 * Each cell is trimmed, numeric cells are parsed with toInt, and congruity is split on commas into
 * Ints.
 */
package com.pelsalio.core.config

import com.pelsalio.core.model.skill.Scroll

class ScrollConfigParser : ConfigParser<Scroll> {
    override fun parse(line: String): Scroll {
        val fields = line.split("	")
        // Needs at least 17 columns, or indexing throws, and any extra columns are ignored. Only
        // the whole cell is trimmed, so a congruity of "1, 2" fails toInt, and so does an empty
        // cell.
        return Scroll(
            id = fields[0].trim().toInt(),
            type = fields[1].trim().toInt(),
            name = fields[2].trim(),
            price = fields[3].trim().toInt(),
            shopType = fields[4].trim().toInt(),
            starUpNum = fields[5].trim().toInt(),
            starUpResourceNum = fields[6].trim().toInt(),
            star = fields[7].trim().toInt(),
            starLimit = fields[8].trim().toInt(),
            mainName = fields[9].trim(),
            rate = fields[10].trim().toInt(),
            congruity = fields[11].trim().split(",").map { it.toInt() },
            skillTreeId = fields[12].trim().toInt(),
            quality = fields[13].trim().toInt(),
            enhance2 = fields[14].trim().toInt(),
            enhance3 = fields[15].trim().toInt(),
            story = fields[16].trim()
        )
    }
}
