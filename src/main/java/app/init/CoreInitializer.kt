/*
 * Loads the tab-separated config tables from disk into a ConfigHolder, then builds the shared
 * GameCore from that holder. A fixed map links each file name to the parser for its rows. load()
 * walks the map, reads each existing file whole, parses every non-blank line and passes the list
 * to setGameConfig under the file name. initialize() points load() at the extracted folder and
 * creates GameCore only after every table is in the holder, passing the app's battle callbacks.
 */
package app.init

import app.battle3.BattleCallbacks
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.config.AllyConfigParser
import com.pelsalio.core.config.BadgeConfigParser
import com.pelsalio.core.config.BuffConfigParser
import com.pelsalio.core.config.CommonConfigParser
import com.pelsalio.core.config.ConfigHolder
import com.pelsalio.core.config.ConfigParser
import com.pelsalio.core.config.DayRewardConfigParser
import com.pelsalio.core.config.DialogConfigParser
import com.pelsalio.core.config.DifficultConfigParser
import com.pelsalio.core.config.DrawItemConfigParser
import com.pelsalio.core.config.DrawTypeConfigParser
import com.pelsalio.core.config.EquipmentConfigParser
import com.pelsalio.core.config.EventConfigParser
import com.pelsalio.core.config.GiftConfigParser
import com.pelsalio.core.config.GuideConfigParser
import com.pelsalio.core.config.WarPassConfigParser
import com.pelsalio.core.config.MissionConfigParser
import com.pelsalio.core.config.PoolConfigParser
import com.pelsalio.core.config.PvpConfigParser
import com.pelsalio.core.config.QuestConfigParser
import com.pelsalio.core.config.RaceConfigParser
import com.pelsalio.core.config.ReputationLevelConfigParser
import com.pelsalio.core.config.ScrollConfigParser
import com.pelsalio.core.config.SellConfigParser
import com.pelsalio.core.config.SignConfigParser
import com.pelsalio.core.config.SkillConfigParser
import com.pelsalio.core.config.SkinConfigParser
import com.pelsalio.core.config.StoryConfigParser
import com.pelsalio.core.config.Talent2ConfigParser
import com.pelsalio.core.config.TalentConfigParser
import com.pelsalio.core.config.TcgAwardConfigParser
import com.pelsalio.core.config.TcgCardConfigParser
import com.pelsalio.core.config.TcgCardTypeConfigParser
import com.pelsalio.core.config.TitleConfigParser
import com.pelsalio.core.config.TowerConfigParser
import com.pelsalio.core.config.TurnTableConfigParser
import com.pelsalio.core.config.UnlockConfigParser
import com.pelsalio.core.config.VipConfigParser
import java.io.File

/**
 * 启动时载入配置表：ExtractAudioTask 解出的 files/uncompress/<表名>.txt，每行一条记录（制表符分隔，
 * 空行跳过）经解析器放进 [ConfigHolder]，然后把配置和应用的战斗回调交给 [GameCore]。
 */
object CoreInitializer {

    /**
     * mapOf keeps insertion order, so the tables load in the order listed here. Several files
     * share a parser class, such as buff and combinedbuff or the three war pass files, but each
     * entry has its own instance and its rows are stored under its own file name.
     */
    private val parsers: Map<String, ConfigParser<*>> = mapOf(
        "ally.txt" to AllyConfigParser(),
        "common.txt" to CommonConfigParser(),
        "tower.txt" to TowerConfigParser(),
        "turntable.txt" to TurnTableConfigParser(),
        "dialog.txt" to DialogConfigParser(),
        "guide.txt" to GuideConfigParser(),
        "talent.txt" to TalentConfigParser(),
        "talent2.txt" to Talent2ConfigParser(),
        "pvp.txt" to PvpConfigParser(),
        "event.txt" to EventConfigParser(),
        "story.txt" to StoryConfigParser(),
        "task.txt" to QuestConfigParser(),
        "position.txt" to TitleConfigParser(),
        "unlock.txt" to UnlockConfigParser(),
        "skin.txt" to SkinConfigParser(),
        "difficult.txt" to DifficultConfigParser(),
        "pool.txt" to PoolConfigParser(),
        "sell.txt" to SellConfigParser(),
        "buff.txt" to BuffConfigParser(),
        "combinedbuff.txt" to BuffConfigParser(),
        "race.txt" to RaceConfigParser(),
        "lorvidor.txt" to WarPassConfigParser(),
        "lorvidor2.txt" to WarPassConfigParser(),
        "minibattlepass.txt" to WarPassConfigParser(),
        "mission.txt" to MissionConfigParser(),
        "draw.txt" to DrawItemConfigParser(),
        "drawType.txt" to DrawTypeConfigParser(),
        "item.txt" to BadgeConfigParser(),
        "sign.txt" to SignConfigParser(),
        "dayreward.txt" to DayRewardConfigParser(),
        "gift.txt" to GiftConfigParser(),
        "prestige.txt" to ReputationLevelConfigParser(),
        "tcgname.txt" to TcgCardConfigParser(),
        "tcg.txt" to TcgCardTypeConfigParser(),
        "tcgreward.txt" to TcgAwardConfigParser(),
        "vip.txt" to VipConfigParser(),
        "equipment.txt" to EquipmentConfigParser(),
        "skill.txt" to SkillConfigParser(),
        "scroll.txt" to ScrollConfigParser(),
    )

    fun initialize(config: ConfigHolder) {
        val dir = File(GameApp.instance.filesDir, "uncompress")
        load(config, dir)
        // GameCore.instance is assigned a new core on each call, built from the holder after
        // loading.
        GameCore.instance = GameCore(config, BattleCallbacks.callback)
    }

    /**
     * Reads every table found in [dir]. A missing table is left out, so its pool stays unset.
     */
    fun load(config: ConfigHolder, dir: File) {
        parsers.forEach { (name, parser) ->
            val file = File(dir, name)
            // A missing file is skipped. A file that exists but is empty or all blank still calls
            // setGameConfig with an empty list.
            if (file.exists()) {
                // readLines decodes the file as UTF-8 and drops line endings, and isNotBlank also
                // skips lines that hold only spaces or tabs. If a parser returns null for a line,
                // !! throws a NullPointerException out of load, and the tables later in the map
                // are not read.
                config.setGameConfig(name, file.readLines().filter { it.isNotBlank() }.map { parser.parse(it)!! })
            }
        }
    }
}
