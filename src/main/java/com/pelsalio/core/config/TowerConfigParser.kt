/*
 * Parses one tab-separated tower line into a Tower by cell position. Its attribute cells follow
 * the event table's pattern, with eventAttribute7 to eventAttribute9 in columns 11 to 13 read as
 * decimals. playPara2 here is a single whole number, not a list as in events.
 */
package com.pelsalio.core.config

import com.pelsalio.core.model.Tower

class TowerConfigParser : ConfigParser<Tower> {
    override fun parse(line: String): Tower {
        val columns = line.split("\t").map { it.trim() }
        return Tower(
            id = columns[0].toInt(),
            layer = columns[1].toInt(),
            type = columns[2].toIntList(),
            playPara1 = columns[3].toIntList(),
            playPara2 = columns[4].toInt(),
            eventAttribute1 = columns[5].toInt(),
            eventAttribute2 = columns[6].toInt(),
            eventAttribute3 = columns[7].toInt(),
            eventAttribute4 = columns[8].toInt(),
            eventAttribute5 = columns[9].toInt(),
            eventAttribute6 = columns[10].toInt(),
            eventAttribute7 = columns[11].toDouble(),
            eventAttribute8 = columns[12].toDouble(),
            eventAttribute9 = columns[13].toDouble(),
            eventAttribute10 = columns[14].toInt(),
            reward = columns[15].toInt(),
        )
    }
}
