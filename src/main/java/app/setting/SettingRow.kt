/*
 * Builds the four-entry menu and draws it as a row of buttons. Each entry's text, icon and red-dot
 * flag come from small helpers that read app strings and the squad's "new" flags. Each click sets
 * a value in shared UI state. The entries sit in a snapshot list, so changing that list recomposes
 * a row that reads it.
 */
package app.setting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.game.screens.BattleUiState
import app.resource.SquadManager
import app.state.Dialogs
import app.theme.menuButtonSize
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import screen.login.MenuButton

private fun getStatusTitle(): String = GameApp.instance.getWrapString(R.string.status)
private fun getStatusIcon(): Int = R.drawable.icon_status
/**
 * The red dot shows while any squad equipment is still marked new.
 */
private fun hasNewEquipment(): Boolean = SquadManager.equipments.any { it.new }
/**
 * Clicking status opens no dialog here; it only resets the status page counter to zero.
 */
private fun resetStatusCount() {
    BattleUiState.statusPage.intValue = 0
}

private fun getSkillsTitle(): String = GameApp.instance.getWrapString(R.string.skills)
private fun getSkillsIcon(): Int = R.drawable.icon_skills
private fun hasNewSkills(): Boolean = SquadManager.skillStateList.any { it.new }
private fun openSkills() {
    BattleUiState.showSkills.value = true
}

private fun getAlliesTitle(): String = GameApp.instance.getWrapString(R.string.allies)
private fun getAlliesIcon(): Int = R.drawable.icon_hero2
/**
 * Only allies returned by getOtherAllies count toward the red dot.
 */
private fun hasNewAllies(): Boolean = SquadManager.getOtherAllies().any { it.new }
private fun openAllies() {
    BattleUiState.showAllies.value = true
}

private fun getSettingTitle(): String = GameApp.instance.getWrapString(R.string.setting)
private fun getSettingIcon(): Int = R.drawable.icon_setting
private fun openSettings() {
    Dialogs.settingDialog.value = true
}

/**
 * The settings entry keeps the default red-dot lambda, which returns false, so that button never
 * shows a dot.
 */
val settingItems: SnapshotStateList<SettingItem> = mutableStateListOf(
    SettingItem(
        { getStatusTitle() },
        { getStatusIcon() },
        { hasNewEquipment() },
        { resetStatusCount() }
    ),
    SettingItem(
        { getSkillsTitle() },
        { getSkillsIcon() },
        { hasNewSkills() },
        { openSkills() }
    ),
    SettingItem(
        { getAlliesTitle() },
        { getAlliesIcon() },
        { hasNewAllies() },
        { openAllies() }
    ),
    SettingItem({ getSettingTitle() }, { getSettingIcon() }, action = { openSettings() }),
)

@Composable
fun SettingRow(
    modifier: Modifier,
    settingItems: List<SettingItem>
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top,
    ) {
        // Draws one evenly spaced button per item, in list order. The lambdas run during
        // composition, so the title, icon and dot reflect state at the time of drawing.
        settingItems.forEach { item ->
            MenuButton(
                modifier = Modifier.size(menuButtonSize),
                title = item.name(),
                iconRes = item.icon(),
                null,
                showRedDot = item.redIcon(),
                onclick = { item.action() }
            )
        }
    }
}
