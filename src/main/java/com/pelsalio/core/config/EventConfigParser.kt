package com.pelsalio.core.config

import com.pelsalio.core.model.Event

class EventConfigParser : ConfigParser<Event> {
    override fun parse(line: String): Event {
        // Extra cells are ignored, and a line with fewer cells throws IndexOutOfBoundsException. A
        // blank number cell throws NumberFormatException, because only list cells accept empty
        // text.
        val columns = line.split("\t").map { it.trim() }
        // 46 columns in field order; isEnd is 1 for an ending event. List cells may be empty.
        return Event(
            id = columns[0].toInt(),
            name = columns[1],
            age = columns[2].toIntList(),
            appear = columns[3].toInt(),
            same = columns[4].toInt(),
            front = columns[5].toIntList(),
            disappear = columns[6].toIntList(),
            weight = columns[7].toInt(),
            condition = columns[8].toInt(),
            play = columns[9].toInt(),
            playPara1 = columns[10].toIntList(),
            playPara2 = columns[11].toDoubleList(),
            winReward = columns[12].toIntList(),
            loseReward = columns[13].toIntList(),
            dialogId = columns[14].toInt(),
            dialogType = columns[15].toInt(),
            showText = columns[16],
            startText = columns[17],
            winText = columns[18],
            loseText = columns[19],
            isEnd = columns[20].toInt() == 1,
            endType = columns[21].toInt(),
            storyDesc1 = columns[22],
            storyDesc2 = columns[23],
            storyBag = columns[24].toInt(),
            eventAttribute1 = columns[25].toInt(),
            eventAttribute2 = columns[26].toInt(),
            eventAttribute3 = columns[27].toInt(),
            eventAttribute4 = columns[28].toInt(),
            eventAttribute5 = columns[29].toInt(),
            eventAttribute6 = columns[30].toInt(),
            eventAttribute7 = columns[31].toDouble(),
            eventAttribute8 = columns[32].toDouble(),
            eventAttribute9 = columns[33].toDouble(),
            eventAttribute10 = columns[34].toInt(),
            pic = columns[35],
            regularDialog = columns[36],
            regularNPCName = columns[37],
            regularNPCPic = columns[38],
            endTitle = columns[39],
            bgPic = columns[40],
            tag = columns[41],
            storyBagLimit = columns[42].toInt(),
            isMainLine = columns[43].toInt(),
            isHard = columns[44].toInt(),
            isRepeat = columns[45].toInt(),
        )
    }
}
