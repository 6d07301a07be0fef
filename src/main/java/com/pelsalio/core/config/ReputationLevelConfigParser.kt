/*
 * Parses one tab-separated reputation line into a ReputationLevel. rewards is a comma list that
 * may be empty, name is text, and the other three cells are whole numbers.
 */
package com.pelsalio.core.config

import com.pelsalio.core.model.level.ReputationLevel

class ReputationLevelConfigParser : ConfigParser<ReputationLevel> {
    override fun parse(line: String): ReputationLevel {
        val columns = line.split("\t").map { it.trim() }
        return ReputationLevel(
            id = columns[0].toInt(),
            level = columns[1].toInt(),
            name = columns[2],
            expTotal = columns[3].toInt(),
            rewards = columns[4].toIntList(),
        )
    }
}
