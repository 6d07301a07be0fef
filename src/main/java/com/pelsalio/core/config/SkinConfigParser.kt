package com.pelsalio.core.config

import com.pelsalio.core.model.Skin

class SkinConfigParser : ConfigParser<Skin> {
    override fun parse(line: String): Skin {
        // Needs 8 columns. effectArray1 parses Ints and effectArray2 parses Doubles, and either
        // throws on an empty cell.
        val fields = line.split("	")
        return Skin(
            id = fields[0].trim().toInt(),
            part = fields[1].trim(),
            color = fields[2].trim().toInt(),
            modelId = fields[3].trim().toInt(),
            effectArray1 = fields[4].trim().split(",").map { it.toInt() },
            effectArray2 = fields[5].trim().split(",").map { it.toDouble() },
            name = fields[6].trim(),
            description = fields[7].trim()
        )
    }
}
