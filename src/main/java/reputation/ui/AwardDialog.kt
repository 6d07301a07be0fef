/*
 * Shows a reputation reward dialog driven by an integer state: a value of zero or more opens it
 * and doubles as the index into the player's reputation level list, while -1 closes it. Inside,
 * the configured reputation level pool is narrowed to entries with a positive level and listed
 * lazily, with one framed row for each entry not yet claimed for this index. Each row compares the
 * current level against the entry's required level to pick its button text and enabled state, and
 * to decide whether a click claims through ReputationManager or shows a toast.
 */
package reputation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import app.award.ui.AwardList
import app.battle3.ConfigHolder
import app.dialog.PanelDialog
import app.game.screens.ToastUtil
import app.theme.Dimens

import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.level.ReputationLevel
import com.pelsalio.core.model.toAward

import game.reputation.ReputationManager
import reward.RewardManager
import ui.button.ButtonColor
import ui.common.ButtonSize
import ui.button.GameButton

/**
 * Holds no state of its own; all dialog state lives in the MutableState passed in by the caller.
 */
object AwardDialog {
    @Composable
    fun showAwardDialog(show: MutableState<Int>){
        // Read once per composition so the title, the level lookup and every award row use the
        // same index.
        val index=show.value
        if(index>=0){
            // Both the dismiss callback and the confirm button set the state to -1, which removes
            // the dialog on the next recomposition.
            PanelDialog(
                onDismiss = { show.value = -1 },
                buttons = {
                    GameButton(
                        text = stringResource(AppResources.string.confirm),
                        onClick= {
                            show.value=-1
                        },
                        color= ButtonColor.Orange,
                    )
                }
            ) {
                Column(
                    modifier=Modifier.fillMaxSize(),
                    verticalArrangement= Arrangement.Top,
                    horizontalAlignment= Alignment.CenterHorizontally
                ) {
                    // The title lookup is one-based while the dialog index is zero-based, so index
                    // 0 asks for title 1.
                    Text(
                        text= ReputationManager.getTitle(index + 1),
                        style= MaterialTheme.typography.h1,
                        color= Color.Black,
                    )
                    Spacer(Modifier.size(Dimens.dp10_38))
                    val reputationLevelList =  RewardManager.getReputationLevelList()
                    // Requires the index to be within the list's bounds; an out-of-range value
                    // throws as soon as the dialog opens.
                    val reputationLevel=reputationLevelList[index]
                    // Works like a filter that keeps pool order: a pool with levels 0, 1 and 2
                    // yields the entries for 1 and 2 only. The list is rebuilt on every
                    // recomposition.
                    val reputationLevelConfigList=ConfigHolder.defaultConfig.gameConfig.reputationLevelPool.foldIndexed(mutableListOf<ReputationLevel>()){
                            _, acc, element ->
                        if(element.level>0) {
                            acc.add(element)
                        }
                        acc
                    }
                    LazyColumn() {
                        items(reputationLevelConfigList.size) { awardIndex ->
                            val awardConfig=reputationLevelConfigList[awardIndex]
                            // True when the current level meets the entry's requirement; for
                            // example, level 3 against a requirement of 2 is true, and against 5
                            // is false.
                            val showWhiteShader= reputationLevel.level>=awardConfig.level
                            val isClaimed= ReputationManager.instance.isClaimed(awardConfig,index)
                            // Claimed entries produce no row at all, so the list shows only
                            // pending rewards.
                            if(isClaimed.not()) {
                                Row(
                                    modifier = Modifier
                                        .height(Dimens.dp118_155)
                                        .fillMaxWidth()
                                        .paint(
                                            painterResource(AppResources.drawable.common_frame_long),
                                            contentScale = ContentScale.FillBounds
                                        )
                                        .padding(Dimens.dp10_38),
                                    horizontalArrangement = Arrangement.SpaceEvenly,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = awardConfig.name,
                                        style = MaterialTheme.typography.h2
                                    )
                                    // The award is built from the entry together with the dialog
                                    // index.
                                    AwardList(
                                        award = awardConfig.toAward(index)
                                    )
                                    // Enabled only for unclaimed entries whose requirement is met;
                                    // when the level falls short, the label reports that it is not
                                    // enough.
                                    GameButton(
                                        text = if(isClaimed){
                                            stringResource(AppResources.string.already_got)
                                        }else if(showWhiteShader.not()) {
                                            stringResource(AppResources.string.reputation_level_not_enough)
                                        }else {
                                            stringResource(AppResources.string.gain_award)
                                        },
                                        onClick = {
                                            if(showWhiteShader && isClaimed.not()) {
                                                // Claims with the same entry and index that were
                                                // used for the claimed check above.
                                                ReputationManager.instance.claimReward(
                                                    awardConfig,
                                                    index
                                                )
                                            }else if(showWhiteShader.not()){
                                                // The toast text comes from the application instance
                                                // rather than stringResource, because this runs in a
                                                // click handler outside composition.
                                                ToastUtil.show(GameApp.instance.getWrapString(AppResources.string.reputation_level_not_enough))
                                            }
                                        },
                                        size = ButtonSize.MediumMinus,
                                        color = ButtonColor.Orange,
                                        enabled = showWhiteShader && isClaimed.not(),
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
