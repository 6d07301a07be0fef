/*
 * Parses one tab-separated day-reward line into a DayReward. All four cells must be whole numbers;
 * a blank or text cell throws on toInt.
 */
package com.pelsalio.core.config

import com.pelsalio.core.model.DayReward

class DayRewardConfigParser : ConfigParser<DayReward> {
    override fun parse(line: String): DayReward {
        val columns = line.split("\t").map { it.trim() }
        return DayReward(
            id = columns[0].toInt(),
            value = columns[1].toInt(),
            unlock = columns[2].toInt(),
            disappear = columns[3].toInt(),
        )
    }
}
