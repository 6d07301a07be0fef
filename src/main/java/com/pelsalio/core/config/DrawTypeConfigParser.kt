package com.pelsalio.core.config

import com.pelsalio.core.model.DrawType

class DrawTypeConfigParser : ConfigParser<DrawType> {
    override fun parse(line: String): DrawType {
        val columns = line.split("\t").map { it.trim() }
        // Only drawReward (column 4) is optional: a short row or an empty cell gives 0.
        return DrawType(
            id = columns[0].toInt(),
            type = columns[1].toInt(),
            cost = columns[2].toInt(),
            drawNum = columns[3].toInt(),
            drawReward = columns.getOrNull(4)?.takeIf { it.isNotEmpty() }?.toInt() ?: 0,
        )
    }
}
