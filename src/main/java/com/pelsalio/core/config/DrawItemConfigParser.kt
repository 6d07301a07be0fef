package com.pelsalio.core.config

import com.pelsalio.core.model.DrawItem

class DrawItemConfigParser : ConfigParser<DrawItem> {
    override fun parse(line: String): DrawItem {
        // Trailing blank cells are dropped so the column count decides whether cardType is present.
        val columns = line.split("\t").dropLastWhile { it.isBlank() }
        // Column 3 is optional; when it is absent the later columns shift left by one.
        val hasPoolId = columns.size >= 6
        // A tab-separated row 1,2,3,7,0.5,1 gives cardType 7, rate 0.5 and pool 1. A row
        // 1,2,3,0.5,1 gives cardType 0, rate 0.5 and pool 1.
        return DrawItem(
            id = columns[0].trim().toInt(),
            type = columns[1].trim().toInt(),
            quality = columns[2].trim().toInt(),
            cardType = if (hasPoolId && columns[3].isNotBlank()) columns[3].trim().toInt() else 0,
            rate = columns[if (hasPoolId) 4 else 3].trim().toDouble(),
            pool = columns[if (hasPoolId) 5 else 4].trim().toInt(),
        )
    }
}
