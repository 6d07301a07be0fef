package com.pelsalio.core.config

import com.pelsalio.core.model.tcg.TcgAward

class TcgAwardConfigParser : ConfigParser<TcgAward> {
    
    override fun parse(line: String): TcgAward {
        val fields = line.split("	")
        
        // typeId comes from column 1 and order from column 2, out of argument order.
        return TcgAward(
            id = fields[0].trim().toInt(),
            order = fields[2].trim().toInt(),
            typeId = fields[1].trim().toInt(),
            percent = fields[3].trim().toInt()
        )
    }
}
