package com.pelsalio.core.config

import com.pelsalio.core.model.LorviDor

class LorviDorConfigParser : ConfigParser<LorviDor> {
    override fun parse(line: String): LorviDor {
        val columns = line.split("\t").map { it.trim() }
        // Only cash (column 12) is optional: a short row or an empty cell gives 0. Columns 0–11
        // must be present.
        return LorviDor(
            id = columns[0].toInt(),
            num = columns[1].toInt(),
            name = columns[2],
            pic = columns[3].toInt(),
            hp = columns[4].toInt(),
            atk = columns[5].toInt(),
            vit = columns[6].toInt(),
            agi = columns[7].toInt(),
            dex = columns[8].toInt(),
            def = columns[9].toInt(),
            res = columns[10].toInt(),
            call = columns[11].toInt(),
            cash = columns.getOrNull(12)?.trim()?.takeIf { it.isNotEmpty() }?.toInt() ?: 0,
        )
    }
}
