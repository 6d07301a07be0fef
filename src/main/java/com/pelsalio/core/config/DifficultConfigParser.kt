package com.pelsalio.core.config

import com.pelsalio.core.model.Difficult

class DifficultConfigParser : ConfigParser<Difficult> {
    override fun parse(line: String): Difficult {
        val columns = line.split("\t").map { it.trim() }
        // A row needs 20 columns. fuAtk, fuDef and fuRes (8–10) are parsed as Double and may hold
        // fractions. Every other cell except condition must be an integer.
        return Difficult(
            id = columns[0].toInt(),
            condition = columns[1],
            hp = columns[2].toInt(),
            def = columns[3].toInt(),
            dex = columns[4].toInt(),
            res = columns[5].toInt(),
            agi = columns[6].toInt(),
            skill = columns[7].toInt(),
            fuAtk = columns[8].toDouble(),
            fuDef = columns[9].toDouble(),
            fuRes = columns[10].toDouble(),
            bani = columns[11].toInt(),
            autologue = columns[12].toInt(),
            combo = columns[13].toInt(),
            energy = columns[14].toInt(),
            talent = columns[15].toInt(),
            block = columns[16].toInt(),
            dectriple = columns[17].toInt(),
            clean = columns[18].toInt(),
            cast = columns[19].toInt(),
        )
    }
}
