package com.pelsalio.core.config

import com.pelsalio.core.model.Badge

class BadgeConfigParser : ConfigParser<Badge> {
    override fun parse(line: String): Badge {
        val columns = line.split("\t").map { it.trim() }
        // A row needs six columns. An empty or non-integer mainId or level cell throws.
        return Badge(
            id = columns[0].toInt(),
            name = columns[1],
            mainId = columns[2].toInt(),
            level = columns[3].toInt(),
            pic = columns[4],
            desc = columns[5]
        )
    }
}
