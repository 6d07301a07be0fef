package com.pelsalio.core.config

import com.pelsalio.core.model.Equipment

class EquipmentConfigParser : ConfigParser<Equipment> {
    override fun parse(line: String): Equipment {
        val columns = line.split("\t").map { it.trim() }
        // A row needs 26 columns. crit, critdef and voi are read as fractions and scaled by 100,
        // so 0.15 becomes 15.0. faction and desc stay as text.
        return Equipment(
            id = columns[0].toInt(),
            pos = columns[1].toInt(),
            name = columns[2],
            hp = columns[3].toInt(),
            atk = columns[4].toInt(),
            vit = columns[5].toInt(),
            agi = columns[6].toInt(),
            dex = columns[7].toInt(),
            def = columns[8].toInt(),
            res = columns[9].toInt(),
            mdex = columns[10].toInt(),
            mdef = columns[11].toInt(),
            crit = columns[12].toDouble() * 100,
            critdef = columns[13].toDouble() * 100,
            voi = columns[14].toDouble() * 100,
            speed = columns[15].toInt(),
            vitx2 = columns[16].toInt(),
            fighting = columns[17].toInt(),
            cast = columns[18].toInt(),
            combo = columns[19].toInt(),
            shd = columns[20].toInt(),
            dbatk = columns[21].toInt(),
            dbdef = columns[22].toInt(),
            faction = columns[23],
            level = columns[24].toInt(),
            desc = columns[25]
        )
    }
}
