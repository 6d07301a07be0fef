/*
 * Holds app-wide UI state as Compose MutableState singletons. Any code can assign a value, and
 * every composable reading it recomposes, which is how dialogs open and close without passing
 * state around. The outer object holds the game-bar and resource-bar flags. The nested holder
 * holds the story, event, battle-result, selection and shop dialog states. Values live only in
 * memory for the life of the process, so after a restart every dialog starts closed and every page
 * index starts at its initial value.
 */
package app.game.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.ally.SelectAllyData
import app.dialog.DialogConfig
import app.ending.BattleSetup
import com.pelsalio.core.model.Ally
import com.pelsalio.core.model.Award
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.Gift
import com.pelsalio.core.model.WarPass
import com.pelsalio.core.model.Sell
import com.pelsalio.core.model.Skin
import com.pelsalio.core.model.Story
import com.pelsalio.core.model.Talent2
import com.pelsalio.core.model.Title
import com.pelsalio.core.model.Vip
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill

/**
 * 界面状态：managers write these states, the dialogs and pages that the activity shows read them.
 * A null value (or an empty list) means that the dialog is closed.
 */
object BattleUiState {
    // 隐私与启动（PrivacyState.initFlags）
    val privacyAcceptedState: MutableState<Boolean> = mutableStateOf(false)
    val skipStartupState: MutableState<Boolean> = mutableStateOf(false)

    // 详情弹窗
    val skillDetail: MutableState<Skill?> = mutableStateOf(null)
    val storyDetailDialog: MutableState<Story?> = mutableStateOf(null)

    // 升级：标记后弹出选择称号，选择后的称号在 storyState 里等待领取奖励
    val levelUpFlag: MutableState<Boolean> = mutableStateOf(false)
    val storyState: MutableState<Title?> = mutableStateOf(null)

    // 局内设置栏
    // 状态弹窗（app.gamemaster.showDialog）：-1 表示关闭，0 起为打开的标签页
    val statusPage: MutableIntState = mutableIntStateOf(-1)
    val showSkills: MutableState<Boolean> = mutableStateOf(false)
    val showAllies: MutableState<Boolean> = mutableStateOf(false)
    // 选择带入游戏的武将
    val showAllySelectDialog: MutableState<Boolean> = mutableStateOf(false)

    // 资源栏
    val badgeDialogVisible: MutableState<Boolean> = mutableStateOf(false)
    val shopDialogVisible: MutableState<Boolean> = mutableStateOf(false)
    // 升级后的天赋 2 写回详情弹窗正显示的那一项
    val talentUpgradeState: MutableState<Talent2?> get() = StoryStateHolder.selectedTalent2
    val selectedVip: MutableState<Vip?> = mutableStateOf(null)

    /**
     * 剧情与弹窗状态
     */
    object StoryStateHolder {
        val dialogState: MutableState<DialogConfig?> = mutableStateOf(null)
        val awardState: MutableState<Award?> = mutableStateOf(null)
        val blockingTips: MutableState<String?> = mutableStateOf(null)
        val pendingAction: MutableState<(() -> Unit)?> = mutableStateOf(null)

        // 事件：eventDialog 是战斗已胜、等待结算的事件；winEvent/failedEvent 是已结算、等待领奖或失败处理的事件
        val eventDialog: MutableState<Event?> = mutableStateOf(null)
        val winEvent: MutableState<Event?> = mutableStateOf(null)
        val failedEvent: MutableState<Event?> = mutableStateOf(null)
        val selectedPage: MutableIntState = mutableIntStateOf(0)

        // 战斗结果：我方在前、敌方在后，空表示不显示
        val victoryRoles: MutableState<List<Role>> = mutableStateOf(emptyList())
        val defeatRoles: MutableState<List<Role>> = mutableStateOf(emptyList())
        // Unlike victoryRoles and defeatRoles, this list is nullable, so readers can tell null
        // apart from an empty list.
        val pendingResultState: MutableState<List<Role>?> = mutableStateOf(null)
        val pendingFlagState: MutableState<Boolean> = mutableStateOf(false)
        val weatherType: MutableState<Int?> = mutableStateOf(null)
        val particleEffect: MutableState<Int?> = mutableStateOf(null)

        // These selection states start as null. A non-null value is the item whose detail,
        // selection or star-up dialog is open.
        val selectAllyDialog: MutableState<SelectAllyData?> = mutableStateOf(null)
        val allyDetail: MutableState<Ally?> = mutableStateOf(null)
        val allyStarUpDialog: MutableState<Ally?> = mutableStateOf(null)
        val selectedRole: MutableState<Role?> = mutableStateOf(null)
        val selectedGift: MutableState<Gift?> = mutableStateOf(null)
        val selectedSkin: MutableState<Skin?> = mutableStateOf(null)
        val selectedTalent: MutableState<Int?> = mutableStateOf(null)
        val selectedTalent2: MutableState<Talent2?> = mutableStateOf(null)
        val selectedPass: MutableState<WarPass?> = mutableStateOf(null)
        // 声望奖励弹窗（reputation.ui.AwardDialog）：-1 表示关闭
        val selectedReputationLevel: MutableState<Int> = mutableStateOf(-1)
        val selectedMissionPage: MutableState<Int> = mutableStateOf(0)
        // EndingScreenContent's StoryDialog reads selectedEnding, so putting a record here opens
        // that record over the life-record page. currentEnding is a separate state; setting one
        // does not change the other.
        val selectedEnding: MutableState<BattleSetup?> = mutableStateOf(null)
        val currentEnding: MutableState<BattleSetup?> = mutableStateOf(null)

        // 商店页的选中商品与详情
        val detailState: MutableState<Sell?> = mutableStateOf(null)
        val selectionState: MutableState<Sell?> = mutableStateOf(null)

        // These are plain visibility flags that are all false at start, and each one shows its own
        // UI while it is true.
        val showTutor: MutableState<Boolean> = mutableStateOf(false)
        val showBattleInfo: MutableState<Boolean> = mutableStateOf(false)
        val showPassUnlock: MutableState<Boolean> = mutableStateOf(false)
        val showDialog: MutableState<Boolean> = mutableStateOf(false)
        val monthlyEndedState: MutableState<Boolean> = mutableStateOf(false)

        // Root 检测结果（RootCheckTask）
        val rootDisabledState: MutableState<Boolean> = mutableStateOf(false)
        val rootPassedState: MutableState<Boolean> = mutableStateOf(false)
    }
}
