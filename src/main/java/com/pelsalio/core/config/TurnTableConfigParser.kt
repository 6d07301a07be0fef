/*
 * Parses one tab-separated turntable line into a TurnTable of seven whole numbers read by
 * position: id, type, price and four reward cells. Blank or decimal text throws.
 */
package com.pelsalio.core.config

import com.pelsalio.core.model.TurnTable

class TurnTableConfigParser : ConfigParser<TurnTable> {
    override fun parse(line: String): TurnTable {
        val columns = line.split("\t").map { it.trim() }
        // type 1 is the cheap table, 2 the expensive one.
        return TurnTable(
            id = columns[0].toInt(),
            type = columns[1].toInt(),
            price = columns[2].toInt(),
            reward1 = columns[3].toInt(),
            reward2 = columns[4].toInt(),
            reward3 = columns[5].toInt(),
            reward4 = columns[6].toInt(),
        )
    }
}
