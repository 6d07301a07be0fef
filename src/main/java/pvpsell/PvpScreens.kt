/*
 * Arena screens, tied together by loadArena, which rebuilds PvpManager.bonusCurrency as the stored
 * opponents plus a fresh row for the player, sorted by score, and fills candidateList when it is
 * empty. The home, opponent-pick and ranking screens each call loadArena from a LaunchedEffect
 * when they enter composition. The pick screen passes the chosen entry to PvpManager.startBattle.
 * The battle screen switches between AllySelectPanel and the battlefield on
 * ConfigHolder.defaultConfig.inBattle, and startPvpBattle checks the squad before a fight starts.
 * Navigation uses route strings passed to NavRoutes.navigateTo.
 */
package pvpsell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.analytics.QuestManager
import app.battle3.ConfigHolder
import app.battle4.BattleRolesLayout
import app.battle5.PvpManager
import app.game.screens.BattleUiState.StoryStateHolder
import app.game.screens.ToastUtil
import app.info.TimeUtil
import app.nav.NavRoutes
import app.resource.SquadManager
import app.setting.SettingColumn
import app.setting.settings
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import feature.quest.ui.QuestCard
import feature.rank.ui.rankEntryRow
import feature.tower.ui.AllySelectPanel
import ids.AdManager
import monthlydraw.ui.rankColors
import model.RankEntry
import sell.ui.SellPage
import sell.ui.SellQuantityDialog
import ui.button.ButtonColor
import ui.button.GameButton
import ui.common.ButtonSize
import ui.common.GameBackgroundScaffold

/**
 * 竞技场的对手榜：PvpManager 生成的 50 个对手加上玩家自己（buildTeamConfig 的阵容、scoreLimit 的分数），按分数从高到低。
 * 对手在榜为空时生成一次；玩家自己（没有 rankId 的一行）每次按当前分数重排，然后按新的分数线挑选候选对手。
 */
fun loadArena() {
    // This sync runs before scoreLimit, bonusCurrency and candidateList are read below, so those
    // reads come after it.
    PvpManager.syncSavedState()
    // A null nickname or account becomes an empty string. This row is built without a rankId, and
    // that is how the filter below tells it apart from the opponents.
    val self = RankEntry(
        time = TimeUtil.now(),
        nickname = GameApp.instance.getNickname() ?: "",
        accountId = GameApp.instance.getAccount() ?: "",
        score = PvpManager.scoreLimit.value,
        progressData = PvpManager.buildTeamConfig(),
    )
    // Dropping entries with an empty rankId removes the player's row from the previous load, so
    // the player is never listed twice; a new pool is built only when no opponents remain. For
    // example, 50 opponents plus an old self row filter down to 50, and adding the new self row
    // gives 51.
    val opponents = PvpManager.bonusCurrency.value.filter { it.rankId.isNotEmpty() }.ifEmpty { PvpManager.buildRankPool() }
    // sortedByDescending is stable, so on equal scores the opponents stay ahead of the player's
    // row.
    PvpManager.bonusCurrency.value = (opponents + self).sortedByDescending { it.score }
    // Candidates are rebuilt only when the list is empty, so reopening a screen keeps the same
    // opponents until the Refresh button is used.
    if (PvpManager.candidateList.value.isEmpty()) PvpManager.refreshCandidates()
}

/** 今天还能打几场（上限 AdManager.getPvpLimit() + 10）。 */
fun pvpBattlesLeft(): Int = (AdManager.getPvpLimit() + 10 - PvpManager.battleCount.value).coerceAtLeast(0)

/**
 * 竞技场首页（路由 pvp）：分数、剩余场次，以及挑战、商店、排行、任务入口。
 */
object GameGuildScreen {
    // The effect is keyed on Unit, so it runs once each time this screen enters composition, with
    // loadSavedIds finishing before loadArena.
    @Composable
    fun Content() {
        LaunchedEffect(Unit) {
            PvpManager.loadSavedIds()
            loadArena()
        }
        GameBackgroundScaffold(title = stringResource(R.string.pvp)) {
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(Dimens.dp10_38, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The score and remaining-battle texts are read during composition, so both show
                // the values at the time the screen is drawn.
                Text(stringResource(R.string.pvp_score) + " " + PvpManager.scoreLimit.value, color = Color.White, style = MaterialTheme.typography.h1)
                // For example, with a PvP limit of 5 the cap is 15; after 16 battles, 15 - 16 = -1
                // is clamped to 0.
                Text(stringResource(R.string.pvp_battle_left, pvpBattlesLeft()), color = Color.White, style = MaterialTheme.typography.h3)
                // Each pair maps a label to a route string, and the buttons appear in the order of
                // this list.
                listOf(
                    R.string.start_battle to "pvp_choose_enemy",
                    R.string.shop_title to "pvp_sell",
                    R.string.rank_title to "pvp_rank",
                    R.string.quest to "pvp_quest",
                ).forEach { (label, route) ->
                    GameButton(text = stringResource(label), size = ButtonSize.Big, color = ButtonColor.Orange, onClick = { NavRoutes.navigateTo(route) })
                }
            }
        }
    }
}

/**
 * 选对手（路由 pvp_choose_enemy）：至多五个候选，点“开始战斗”由 PvpManager.startBattle 排好敌方并进入 pvp_battle。
 */
object ActivityPanel {
    @Composable
    fun Content() {
        // Only loadArena runs here; loadSavedIds is called from the arena home screen.
        LaunchedEffect(Unit) { loadArena() }
        GameBackgroundScaffold(title = stringResource(R.string.pvp)) {
            Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(R.string.pvp_battle_left, pvpBattlesLeft()), color = Color.White, style = MaterialTheme.typography.h3)
                // Refresh rebuilds the candidates even when the list is not empty, which loadArena
                // never does.
                GameButton(text = stringResource(R.string.refresh), size = ButtonSize.Small, onClick = { PvpManager.refreshCandidates() })
                LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
                    // The rank shown is the position in the candidate list (index + 1), not the
                    // entry's place in the full arena ranking.
                    itemsIndexed(PvpManager.candidateList.value) { index, entry ->
                        Row(Modifier.fillMaxWidth().padding(Dimens.dp4_33), verticalAlignment = Alignment.CenterVertically) {
                            Box(Modifier.weight(1f)) { rankEntryRow(entry = entry, rank = index + 1, rankColors = rankColors(), value = entry.score.toString()) }
                            GameButton(
                                text = stringResource(R.string.start_battle),
                                size = ButtonSize.MediumMinus,
                                color = ButtonColor.Orange,
                                onClick = { PvpManager.startBattle(entry) }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * 竞技场战斗（路由 pvp_battle）：敌方由 PvpManager.startBattle 放好；玩家排好自己的随从后开战，
 * 战斗中显示战场，胜负由 BattleCallbacks 交给 PvpManager 结算。
 */
object GameBattleScreen {
    /**
     * Allies are reloaded only when no battle is running, so coming back mid-battle keeps the
     * battle roles. The effect runs once per entry into composition, not when inBattle changes
     * later.
     */
    @Composable
    fun Content() {
        // the arena fights with the roster, as the tower does
        LaunchedEffect(Unit) { if (!ConfigHolder.defaultConfig.inBattle.value) SquadManager.reloadAllies() }
        GameBackgroundScaffold(title = stringResource(R.string.pvp)) {
            Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.SpaceEvenly, horizontalAlignment = Alignment.CenterHorizontally) {
                // Reading inBattle here switches between the battlefield and squad setup, so the
                // setup panel comes back once the flag turns false.
                if (ConfigHolder.defaultConfig.inBattle.value) {
                    BattleRolesLayout(ConfigHolder.defaultConfig.battleRoles)
                } else {
                    // The first argument is a lambda that returns true for any input. The Boolean
                    // returned by startPvpBattle is not used here.
                    AllySelectPanel({ true }, onStartAllyBattle = { startPvpBattle() })
                }
            }
            // The settings column sits inside the scaffold content and is composed after the
            // Column, so it shows over the left edge in both setup and battle.
            SettingColumn(Modifier.align(Alignment.CenterStart).padding(start = Dimens.dp6_35), settings)
        }
    }
}

/**
 * 用已上阵的随从开始竞技场战斗；没有随从或站位不合法时提示并不开始。
 */
fun startPvpBattle(): Boolean {
    // An empty squad is turned away before anything is written to the battle config.
    val roles = SquadManager.getBattleRoles(6)
    if (roles.isEmpty()) {
        ToastUtil.show(GameApp.instance.getWrapString(R.string.no_role_to_battle_tips))
        return false
    }
    // checkRole takes no arguments, so the roles are put into the config first. When the check
    // rejects them, they stay set but no battle starts.
    ConfigHolder.defaultConfig.setAllyRoles(roles)
    if (ConfigHolder.defaultConfig.checkRole()) {
        ToastUtil.show(GameApp.instance.getWrapString(R.string.pvp_error_ally))
        return false
    }
    // Returning true tells the caller that a battle was started.
    ConfigHolder.defaultConfig.startBattle()
    return true
}

/**
 * 竞技场商店（路由 pvp_sell）：类型 6 的商品，用竞技币买，可批量。
 */
object PvpSellScreen {
    /**
     * SellQuantityDialog is composed after the scaffold, so it draws over the shop page; it is
     * driven by StoryStateHolder.selectionState.
     */
    @Composable
    fun showScreen() {
        GameBackgroundScaffold(title = stringResource(R.string.shop_title)) {
            SellPage(listOf(6), showPvpCoinOnly = true)
        }
        SellQuantityDialog(StoryStateHolder.selectionState)
    }
}

/**
 * 竞技场排行（路由 pvp_rank）：对手榜（含玩家自己）按分数排序。
 */
object ShopPanel {
    /**
     * Rows are numbered by their index in bonusCurrency, which loadArena keeps sorted from high to
     * low, so row 1 has the highest score and the player appears at their own place.
     */
    @Composable
    fun Content() {
        LaunchedEffect(Unit) { loadArena() }
        GameBackgroundScaffold(title = stringResource(R.string.rank_title)) {
            LazyColumn(Modifier.fillMaxSize()) {
                itemsIndexed(PvpManager.bonusCurrency.value) { index, entry ->
                    rankEntryRow(entry = entry, rank = index + 1, rankColors = rankColors(), value = entry.score.toString())
                    Spacer(Modifier.size(Dimens.dp4_33))
                }
            }
        }
    }
}

/**
 * 竞技场任务（路由 pvp_quest）。
 */
@Composable
fun EventPool() {
    // Quests are refreshed once each time the screen enters composition. Each card gets an empty
    // click lambda.
    LaunchedEffect(Unit) { QuestManager.refreshPvpQuests() }
    GameBackgroundScaffold(title = stringResource(R.string.quest)) {
        LazyColumn(Modifier.fillMaxSize()) {
            itemsIndexed(QuestManager.pvpQuests) { _, quest ->
                QuestCard(quest) {}
                Spacer(Modifier.size(Dimens.dp4_33))
            }
        }
    }
}
