package com.pelsalio.core.config

import com.pelsalio.core.model.tcg.TcgAward

class TcgAwardConfigParser : ConfigParser<TcgAward> {
    
    override fun parse(line: String): TcgAward {
        val fields = line.split("	")
        
        // type comes from column 1 and num from column 2, out of argument order.
        return TcgAward(
            id = fields[0].trim().toInt(),
            num = fields[2].trim().toInt(),
            type = fields[1].trim().toInt(),
            reward = fields[3].trim().toInt()
        )
    }
}
