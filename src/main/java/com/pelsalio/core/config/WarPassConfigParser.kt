/*
 * Turns one tab-separated config row into a WarPass. Each cell is trimmed and read at a fixed
 * column index, and every column except the last goes through toInt, so a non-numeric cell there
 * throws NumberFormatException.
 */
package com.pelsalio.core.config

import com.pelsalio.core.model.WarPass

class WarPassConfigParser : ConfigParser<WarPass> {
    override fun parse(line: String): WarPass {
        // Splitting on "\t" keeps empty cells between adjacent tabs, so a blank cell leaves the
        // later columns at their fixed indexes.
        val columns = line.split("\t").map { it.trim() }
        // Only cash (column 12) is optional: a short row or an empty cell gives 0. Columns 0–11
        // must be present.
        return WarPass(
            id = columns[0].toInt(),
            level = columns[1].toInt(),
            seasonName = columns[2],
            exp = columns[3].toInt(),
            expTotal = columns[4].toInt(),
            expRealTotal = columns[5].toInt(),
            reward = columns[6].toInt(),
            themeReward = columns[7].toInt(),
            unlockType = columns[8].toInt(),
            season = columns[9].toInt(),
            isFree = columns[10].toInt(),
            unlockId = columns[11].toInt(),
            cash = columns.getOrNull(12)?.trim()?.takeIf { it.isNotEmpty() }?.toInt() ?: 0,
        )
    }
}
