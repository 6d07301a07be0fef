/*
 * Parses one tab-separated title line into a Title. conditionType and conditionNum are two comma
 * lists, each of which may be empty, and level and reward are whole numbers.
 */
package com.pelsalio.core.config

import com.pelsalio.core.model.Title

class TitleConfigParser : ConfigParser<Title> {
    override fun parse(line: String): Title {
        val columns = line.split("\t").map { it.trim() }
        return Title(
            id = columns[0].toInt(),
            name = columns[1],
            level = columns[2].toInt(),
            conditionType = columns[3].toIntList(),
            conditionNum = columns[4].toIntList(),
            reward = columns[5].toInt(),
            desc = columns[6],
        )
    }
}
