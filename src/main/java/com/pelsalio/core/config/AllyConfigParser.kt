package com.pelsalio.core.config

import com.pelsalio.core.model.Ally

class AllyConfigParser : ConfigParser<Ally> {
    override fun parse(line: String): Ally {
        // Cells are trimmed, so stray spaces or a trailing carriage return do not break toInt.
        val columns = line.split("\t").map { it.trim() }
        // A row needs at least 13 columns. A missing column or a non-integer numeric cell throws.
        return Ally(
            id = columns[0].toInt(),
            face = columns[1].toInt(),
            name = columns[2],
            maxHp = columns[3].toInt(),
            maxMp = columns[4].toInt(),
            hpRestore = columns[5].toInt(),
            mpRestore = columns[6].toInt(),
            atk = columns[7].toInt(),
            skill = columns[8],
            def = columns[9].toInt(),
            level = columns[10].toInt(),
            star = columns[11].toInt(),
            bit = columns[12].toInt(),
        )
    }
}
