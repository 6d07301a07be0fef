/*
 * Maps one tab-separated equipment row to an Equipment by trimming each cell and reading columns
 * at fixed indexes. Text cells are kept as they are, three cells become scaled Doubles and the
 * rest become integers. A short row throws IndexOutOfBoundsException and a malformed number throws
 * NumberFormatException.
 */
package com.pelsalio.core.config

import com.pelsalio.core.model.Equipment

/**
 * Holds no state, so one instance can parse any number of rows.
 */
class EquipmentConfigParser : ConfigParser<Equipment> {
    override fun parse(line: String): Equipment {
        // Kotlin's split keeps trailing empty cells, so a row ending in a tab with an empty pic
        // still counts 26 columns.
        val columns = line.split("\t").map { it.trim() }
        // A row needs 26 columns. attribute7 to attribute9 are read as fractions and scaled by 100,
        // so 0.15 becomes 15.0. story and pic stay as text.
        return Equipment(
            id = columns[0].toInt(),
            mainId = columns[1].toInt(),
            name = columns[2],
            requestId = columns[3].toInt(),
            requestNum = columns[4].toInt(),
            type = columns[5].toInt(),
            attribute1 = columns[6].toInt(),
            attribute2 = columns[7].toInt(),
            attribute3 = columns[8].toInt(),
            attribute4 = columns[9].toInt(),
            attribute5 = columns[10].toInt(),
            attribute6 = columns[11].toInt(),
            attribute7 = columns[12].toDouble() * 100,
            attribute8 = columns[13].toDouble() * 100,
            attribute9 = columns[14].toDouble() * 100,
            attribute10 = columns[15].toInt(),
            star = columns[16].toInt(),
            starLimit = columns[17].toInt(),
            quality = columns[18].toInt(),
            skillEffect = columns[19].toInt(),
            starUpNum = columns[20].toInt(),
            starUpResourceNum = columns[21].toInt(),
            dropLimit = columns[22].toInt(),
            story = columns[23],
            belong = columns[24].toInt(),
            pic = columns[25]
        )
    }
}
