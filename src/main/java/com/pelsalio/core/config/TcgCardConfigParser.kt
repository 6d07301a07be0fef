/*
 * Parses one tab-separated card line into a TcgCard. id, type and quality must be whole numbers,
 * while name and pic are kept as trimmed text.
 */
package com.pelsalio.core.config

import com.pelsalio.core.model.tcg.TcgCard

class TcgCardConfigParser : ConfigParser<TcgCard> {
    override fun parse(line: String): TcgCard {
        val columns = line.split("\t").map { it.trim() }
        return TcgCard(
            id = columns[0].toInt(),
            type = columns[1].toInt(),
            name = columns[2],
            quality = columns[3].toInt(),
            pic = columns[4],
        )
    }
}
