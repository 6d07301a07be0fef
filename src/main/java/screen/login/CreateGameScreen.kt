/*
 * Builds the new-game setup screen: a story picker, a framed grid of allies with a label, shared
 * panel content and a row with return and start buttons. The ally grid and the start check both
 * depend on StorySelection.isStoryFourSelected(), so the same story choice decides which ally list
 * is shown and whether starting is allowed. Clicks go to private handlers that navigate back,
 * start the game through ConfigHolder or change the party in SquadManager.
 */
package screen.login

import ui.panel.ContentPanel
import app.ally.AllyList
import app.battle3.ConfigHolder
import app.game.screens.BattleUiState
import app.game.screens.ToastUtil
import app.nav.NavRoutes
import app.resource.SquadManager
import app.story.StorySelection
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.Ally
import com.pelsalio.core.music.SoundEffect
import feature.story.ui.SelectStoryLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.button.ButtonColor
import ui.common.ButtonSize
import ui.button.GameButton
import ui.common.TextLabel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
fun CreateGameScreen() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SelectStoryLayout()
        InitAllyCardLayout()
        ContentPanel.Content()
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            GameButton(
                text = stringResource(R.string.return_text),
                buttonColor = ButtonColor.Blue,
                buttonSize = ButtonSize.Big,
                onClick = { onReturnClick() }
            )
            GameButton(
                text = stringResource(R.string.start),
                buttonColor = ButtonColor.Orange,
                buttonSize = ButtonSize.Big,
                onClick = { onStartClick() }
            )
        }
    }
}

private fun onReturnClick() {
    NavRoutes.handleBack()
}

private fun onStartClick() {
    // Starting story four with an empty SquadManager.allyState shows the endless_no_master_tips
    // toast and returns without starting; every other case starts the game.
    if (StorySelection.isStoryFourSelected() && SquadManager.allyState.isEmpty()) {
        ToastUtil.show(GameApp.instance.getWrapString(R.string.endless_no_master_tips))
    } else {
        // The game is started before the StartGame sound effect is triggered.
        ConfigHolder.defaultConfig.startGame()
        GameCore.instance.onBattleEffect(SoundEffect.StartGame)
    }
}

@Composable
fun InitAllyCardLayout() {
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.dp340_157)
                .paint(
                    painterResource(R.drawable.common_big_frame),
                    contentScale = ContentScale.FillBounds
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Story four shows SquadManager.allyState, the same list the start button checks for
            // emptiness; other stories show getOtherAllies() instead.
            val allList = if(StorySelection.isStoryFourSelected()) SquadManager.allyState else SquadManager.getOtherAllies()
            AllyList.AllyGrid(
                modifier = Modifier.fillMaxWidth(),
                list = allList,
                selectCount = 20,
                onClick = { onAllySelected(it) },
                onFab = { showAllySelector() })
        }

        // Placed after the framed Column inside the Box, so the label is drawn on top of the frame
        // at the top-left corner.
        TextLabel(
            modifier = Modifier.graphicsLayer { applyLayerOffset(this) },
            text = stringResource(R.string.select_ally)
        )
    }
}

private fun showAllySelector() {
    // Only sets the flag; whatever observes BattleUiState.showAllySelectDialog is responsible for
    // showing the dialog.
    BattleUiState.showAllySelectDialog.value = true
}

private fun onAllySelected(ally: Ally) {
    // The toggle is launched as a coroutine in GameApp.globalScope on the main dispatcher rather
    // than run inline in the click lambda.
    GameApp.globalScope.launch(Dispatchers.Main) {
        SquadManager.toggleAllyInParty(ally)
    }
}


/**
 * Moves the label up by Dimens.dp22_43, converted to pixels for the current density, through a
 * negative translationY; this changes only where it is drawn, not its layout size.
 */
private fun GraphicsLayerScope.applyLayerOffset(s: GraphicsLayerScope) {
    s.run {
        translationY = -Dimens.dp22_43.toPx()
    }
}
