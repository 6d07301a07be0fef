/*
 * Parses one tab-separated quest line into a Quest by cell position. subType and talent are comma
 * lists that may be empty, name and desc are text, and the rest must be whole numbers.
 */
package com.pelsalio.core.config

import com.pelsalio.core.model.Quest

class QuestConfigParser : ConfigParser<Quest> {
    override fun parse(line: String): Quest {
        val columns = line.split("\t").map { it.trim() }
        return Quest(
            id = columns[0].toInt(),
            taskType = columns[1].toInt(),
            type = columns[2].toInt(),
            subType = columns[3].toIntList(),
            num = columns[4].toInt(),
            reward = columns[5].toInt(),
            name = columns[6],
            desc = columns[7],
            dialogId = columns[8].toInt(),
            order = columns[9].toInt(),
            talent = columns[10].toIntList(),
            level = columns[11].toInt(),
        )
    }
}
