/*
 * Parses one tab-separated mission line into a Mission. The seven numeric cells are read with
 * toInt and throw on blank or decimal text, while chestPic is kept as trimmed text.
 */
package com.pelsalio.core.config

import com.pelsalio.core.model.Mission

class MissionConfigParser : ConfigParser<Mission> {
    override fun parse(line: String): Mission {
        val columns = line.split("\t").map { it.trim() }
        return Mission(
            id = columns[0].toInt(),
            level = columns[1].toInt(),
            levelLimit = columns[2].toInt(),
            exp = columns[3].toInt(),
            expTotal = columns[4].toInt(),
            expRealTotal = columns[5].toInt(),
            reward = columns[6].toInt(),
            chestPic = columns[7],
        )
    }
}
