/*
 * Parses one tab-separated line into a TcgCardType of a whole-number id and a trimmed name.
 */
package com.pelsalio.core.config

import com.pelsalio.core.model.tcg.TcgCardType

class TcgCardTypeConfigParser : ConfigParser<TcgCardType> {
    override fun parse(line: String): TcgCardType {
        val columns = line.split("\t").map { it.trim() }
        return TcgCardType(id = columns[0].toInt(), name = columns[1])
    }
}
