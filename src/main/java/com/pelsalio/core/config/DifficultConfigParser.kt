package com.pelsalio.core.config

import com.pelsalio.core.model.Difficult

class DifficultConfigParser : ConfigParser<Difficult> {
    override fun parse(line: String): Difficult {
        val columns = line.split("\t").map { it.trim() }
        // A row needs 20 columns. attribute7 to attribute9 (8–10) are parsed as Double and may hold
        // fractions. Every other cell except name must be an integer.
        return Difficult(
            id = columns[0].toInt(),
            name = columns[1],
            attribute1 = columns[2].toInt(),
            attribute2 = columns[3].toInt(),
            attribute3 = columns[4].toInt(),
            attribute4 = columns[5].toInt(),
            attribute5 = columns[6].toInt(),
            attribute6 = columns[7].toInt(),
            attribute7 = columns[8].toDouble(),
            attribute8 = columns[9].toDouble(),
            attribute9 = columns[10].toDouble(),
            attribute10 = columns[11].toInt(),
            badgeType = columns[12].toInt(),
            adv1 = columns[13].toInt(),
            adv2 = columns[14].toInt(),
            adv3 = columns[15].toInt(),
            adv4 = columns[16].toInt(),
            adv5 = columns[17].toInt(),
            resource1 = columns[18].toInt(),
            resource2 = columns[19].toInt(),
        )
    }
}
