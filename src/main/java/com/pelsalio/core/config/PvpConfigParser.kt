/*
 * Parses one tab-separated PVP line into a Pvp of six whole numbers read by position: id, rank,
 * then the points and tokens for a win and for a loss.
 */
package com.pelsalio.core.config

import com.pelsalio.core.model.Pvp

class PvpConfigParser : ConfigParser<Pvp> {
    override fun parse(line: String): Pvp {
        val columns = line.split("\t").map { it.trim() }
        return Pvp(
            id = columns[0].toInt(),
            rank = columns[1].toInt(),
            winPoint = columns[2].toInt(),
            losePoint = columns[3].toInt(),
            winToken = columns[4].toInt(),
            loseToken = columns[5].toInt(),
        )
    }
}
