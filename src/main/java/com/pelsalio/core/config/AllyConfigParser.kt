/*
 * Turns one tab-separated config row into an Ally by trimming each cell and reading the cells by
 * fixed position.
 */
package com.pelsalio.core.config

import com.pelsalio.core.model.Ally

class AllyConfigParser : ConfigParser<Ally> {
    override fun parse(line: String): Ally {
        val columns = line.split("\t").map { it.trim() }
        // A row needs 13 columns. Every cell except name (2) and pic (8) must be an integer, or
        // toInt throws.
        return Ally(
            id = columns[0].toInt(),
            mainId = columns[1].toInt(),
            name = columns[2],
            raceType = columns[3].toInt(),
            quality = columns[4].toInt(),
            star = columns[5].toInt(),
            starLimit = columns[6].toInt(),
            starUpNum = columns[7].toInt(),
            pic = columns[8],
            starUpRes = columns[9].toInt(),
            dropLimit = columns[10].toInt(),
            level = columns[11].toInt(),
            type = columns[12].toInt(),
        )
    }
}
