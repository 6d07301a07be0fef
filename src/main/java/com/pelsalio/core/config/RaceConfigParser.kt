/*
 * Parses one tab-separated race line into a Race by cell position. Three skill cells become comma
 * lists, attribute7 to attribute9 are decimals, pic and story stay text, and the other cells are
 * whole numbers.
 */
package com.pelsalio.core.config

import com.pelsalio.core.model.Race

class RaceConfigParser : ConfigParser<Race> {
    override fun parse(line: String): Race {
        // isKing and special are kept as their numbers rather than tested against 1. An empty
        // skill cell gives an empty list, but a blank number cell throws.
        val columns = line.split("\t").map { it.trim() }
        // attribute7 to attribute9 (13–15) are fractions; randomSkillNum holds the count first.
        return Race(
            id = columns[0].toInt(),
            roleId = columns[1].toInt(),
            name = columns[2],
            raceType = columns[3].toInt(),
            level = columns[4].toInt(),
            star = columns[5].toInt(),
            quality = columns[6].toInt(),
            attribute1 = columns[7].toInt(),
            attribute2 = columns[8].toInt(),
            attribute3 = columns[9].toInt(),
            attribute4 = columns[10].toInt(),
            attribute5 = columns[11].toInt(),
            attribute6 = columns[12].toInt(),
            attribute7 = columns[13].toDouble(),
            attribute8 = columns[14].toDouble(),
            attribute9 = columns[15].toDouble(),
            attribute10 = columns[16].toInt(),
            skillId = columns[17].toIntList(),
            randomSkillId = columns[18].toIntList(),
            randomSkillNum = columns[19].toIntList(),
            isKing = columns[20].toInt(),
            special = columns[21].toInt(),
            pic = columns[22],
            story = columns[23],
        )
    }
}
