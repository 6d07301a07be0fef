package com.pelsalio.core.config

import com.pelsalio.core.model.Story

class StoryConfigParser : ConfigParser<Story> {
    override fun parse(line: String): Story {
        // pic and desc stay raw strings. An empty missions cell splits to [""] and throws.
        val fields = line.split("	")
        return Story(
            id = fields[0].trim().toInt(),
            name = fields[1].trim(),
            unlockId = fields[2].trim().toInt(),
            pic = fields[3].trim(),
            desc = fields[4].trim(),
            missions = fields[5].trim().split(",").map { it.toInt() }
        )
    }
}
