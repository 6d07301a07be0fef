/*
 * Renders the VIP tier screen: a framed column with the electric point display on top, a scrolling
 * list of tier cards, and a fixed side panel that shows the last tier's ally and a button to the
 * sell screen. The tier data comes from ConfigHolder's vipPool, and unlock and chosen state is
 * read from AdManager each time a card composes. On first composition the list scrolls to the
 * first tier that is reached but not yet chosen. A tap on a reached tier chooses it through
 * AdManager. A tap on an unreached tier stores it in BattleUiState.selectedVip instead.
 */
package feature.vip.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.pelsalio.chuanqirensheng.R
import app.award.ui.AwardList
import app.award.ui.defaultItemStyle
import app.battle3.ConfigHolder
import app.display.DisplayText
import app.game.screens.BattleUiState
import app.info.PicResolver
import app.nav.NavRoutes
import app.theme.Dimens
import app.theme.ThemeColors
import com.pelsalio.chuanqirensheng.application.GameApp
import ids.AdManager
import screen.resource.CurrentElectricPoint
import screen.resource.VipLevel
import ui.button.ButtonColor
import ui.common.ButtonSize
import ui.button.EffectButton
import ui.button.GameButton
import ui.common.AllySize
import ui.common.GameBox
import ui.common.ItemIcon
import ui.common.ItemSize
import ui.common.ItemTextStyle
import ui.effects.AppTheme
import ui.effects.FrameBox
import com.pelsalio.core.model.Vip
import com.pelsalio.core.model.toAward
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun VipScreen() {
    val vipPool = ConfigHolder.defaultConfig.gameConfig.vipPool
    val listState = rememberLazyListState()
    
    // Keyed on Unit, so this runs once each time the screen enters composition. For example, with
    // current level 3, pool levels 1 to 5 and level 1 already chosen, index is 1 (the level 2
    // card). If no tier matches, indexOfFirst returns -1 and the list stays where it is.
    LaunchedEffect(Unit) {
        val index = vipPool.indexOfFirst {
            AdManager.currentLevel() >= it.level && !AdManager.isChosen(it)
        }
        if (index >= 0) {
            listState.animateScrollToItem(index)
        }
    }
    
    Column(
        Modifier.fillMaxWidth()
            .paint(
                painterResource(R.drawable.common_big_frame),
                contentScale = ContentScale.FillBounds
            )
    ) {
        Spacer(Modifier.size(Dimens.dp10_38))
        GameBox.Panel(
            Modifier.align(Alignment.CenterHorizontally)
        ) {
        }
        CurrentElectricPoint(Modifier.align(Alignment.CenterHorizontally))
        Spacer(Modifier.size(Dimens.dp10_38))
        // 中间物品列表 带右侧常驻按钮
        Box(Modifier.fillMaxSize()) {
            // The list and the side panel share this Box. The panel is declared later, so it draws
            // over any list content that reaches the right edge.
            LazyColumn(
                Modifier.align(Alignment.CenterStart),
                listState,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                buildVipList(vipPool, this)
            }
            // The upward shift is done in graphicsLayer, so it moves only where the panel is
            // drawn. Its layout slot is unchanged, and the list is not pushed around.
            CurrentCheatItem(Modifier.align(Alignment.CenterEnd).graphicsLayer { translationY = -Dimens.dp60_23.toPx() })
        }
        Spacer(Modifier.size(Dimens.dp10_38))
    }
}

/**
 * Fills a LazyListScope with one item per tier, keyed by position. It must be called from inside a
 * LazyColumn content block.
 */
fun buildVipList(list: List<Vip>, lazyColumn: LazyListScope) {
    lazyColumn.items(list.size) { i ->
        if (i == 0) {
            Spacer(Modifier.size(Dimens.dp10_38))
        }
        Spacer(Modifier.size(Dimens.dp10_38))
        Column {
            OneCheatItem(list[i]) {
                // The level check runs inside the coroutine, at tap time. It uses the level
                // current then, not the level from when the card was drawn.
                GameApp.globalScope.launch(Dispatchers.Main) {
                    if (AdManager.currentLevel() >= list[i].level) {
                        AdManager.chooseVip(list[i])
                    } else {
                        // For a tier above the current level nothing is chosen. The tier is only
                        // written to selectedVip for whatever observes that state.
                        with(BattleUiState) {
                            selectedVip.value = list[i]
                        }
                    }
                }
            }
        }
    }
}

/**
 * The tier shown here is always the last entry of vipPool. Kotlin's last() throws on an empty
 * list, so the pool must be non-empty for this panel to compose.
 */
@Composable
fun CurrentCheatItem(modifier: Modifier) {
    val vipPool = ConfigHolder.defaultConfig.gameConfig.vipPool
    // Modifier order matters here. Padding is applied first, then the whole panel is scaled to
    // 90%, and the draw-time translation then shifts it right by dp26_45 without changing its
    // measured size.
    Column(modifier.padding(end = Dimens.dp51_53).scale(0.9f)
        .graphicsLayer {
            translationX =
                Dimens.dp26_45.toPx()
        }, horizontalAlignment = Alignment.CenterHorizontally) {
        VipAllyView(vipPool.last().effectId)
        Spacer(Modifier.size(Dimens.dp10_38))
        GameButton(text = stringResource(R.string.get_electric), textColor = Color.White, color = ButtonColor.Orange, size = ButtonSize.Big, onClick = {
            // 获取电力
            NavRoutes.navigateToSell(3)
        })
        Spacer(Modifier.size(Dimens.dp4_33))
    }
}

/**
 * Lays out one fixed-size tier card. The same callback fires from the card itself and, when wired,
 * from the award inside it.
 */
@Composable
fun OneCheatItem(cheat: Vip, callback: () -> Unit) {
    EffectButton(Modifier.size(Dimens.dp136_153, Dimens.dp158_152), onClick = callback) {
        // 展示内容
        // 物品，装备
        VipAwards(cheat, callback)
        // 层数
        VipLevel(Modifier.align(Alignment.TopStart).offset(y = -Dimens.dp10_38), cheat.level)
        // 需要的电力
        if (AdManager.currentLevel() + 5 >= cheat.level && cheat.level > AdManager.currentLevel()) {
            // The cost label appears only for tiers from one to five levels above the current
            // level. With current level 10, tiers 11 to 15 show their num plus the electric
            // suffix, while tier 10 and below, and tier 16 and above, show nothing.
            Text("${cheat.num}${stringResource(R.string.electric)}", Modifier.align(Alignment.TopEnd).padding(top = Dimens.dp12_39, end = Dimens.dp16_41).clip(
                RoundedCornerShape(Dimens.dp1_30)
            ).background(ThemeColors.background).padding(horizontal = Dimens.dp2_31, vertical = Dimens.dp1_30), style = MaterialTheme.typography.h6, color = Color.White)
        }
    }
}

/**
 * unlock is recomputed on every composition, and it drives both the frame art and the chosen
 * badge. For effectType 1 it also decides whether the award list gets the callback.
 */
@Composable
fun VipAwards(cheat: Vip, callback: () -> Unit) {
    val unlock = AdManager.currentLevel() >= cheat.level
    Box(contentAlignment = Alignment.Center) {
        Image(
            painterResource(
                if (unlock) R.drawable.equipment_frame
                else R.drawable.equipment_frame_unlock
            ), null,
            Modifier.fillMaxSize().padding(Dimens.dp2_31), contentScale = ContentScale.FillBounds
        )
        Column {
            // effectType 1 is drawn as the tier's converted award list. Every other value falls
            // through to a single icon with the tier's pic and name.
            when (cheat.effectType) {
                1 -> {
                    Spacer(Modifier.size(Dimens.dp10_38))
                    AwardList(
                        Modifier,
                        award = cheat.toAward(),
                        itemStyle = defaultItemStyle.copy(
                            textFrameDrawable = R.drawable.shop_name_frame,
                            textFrameDrawableYPadding = -Dimens.dp2_31,
                            textColor = Color.White,
                            callback = if (unlock) callback else null,
                        )
                    )
                }
                else -> {
                    Spacer(Modifier.size(Dimens.dp10_38))
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // Unlike the award list branch, this icon always calls the callback,
                        // whatever the unlock state. The count of 99 is passed with showCount
                        // false, so it is not displayed.
                        ItemIcon.Draw(
                            resId = PicResolver.resolve(cheat.pic),
                            bg = DisplayText.getQualityIconRes(3),
                            itemSize = ItemSize.Large,
                            count = 99f,
                            showCount = false,
                        ) {
                            callback()
                        }
                        // The name frame is pulled up by a tenth of the Large icon size to overlap
                        // the icon. The text inside is pushed down by a fifteenth of the same
                        // size, and neither move changes the layout.
                        Box(Modifier.graphicsLayer { translationY = -ItemSize.Large.size.toPx()/10f }, contentAlignment = Alignment.Center) {
                            Image(painterResource(R.drawable.shop_name_frame), contentDescription = null, Modifier.width(ItemSize.Large.size).scale(1.8f),
                                contentScale = ContentScale.FillWidth)
                            Text(cheat.name, textAlign = TextAlign.Center, style = ItemTextStyle.style(ItemSize.Large), maxLines = 1, softWrap = false, overflow = TextOverflow.Visible, modifier = Modifier.graphicsLayer { translationY = ItemSize.Large.size.toPx()/15f })
                        }
                    }
                }
            }
        }
        // 如果是设为默认的状态
        if (unlock) {
            // The badge container exists only for unlocked tiers. The check mark inside it appears
            // only when AdManager reports this tier as chosen, so at most one state image is
            // drawn.
            Box(Modifier.align(Alignment.BottomEnd).padding(Dimens.dp6_35), contentAlignment = Alignment.Center) {
                if (AdManager.isChosen(cheat)) {
                    Image(painterResource(R.drawable.common_choose), null, Modifier.size(Dimens.dp44_11), contentScale = ContentScale.FillWidth)
                }
            }
        }
    }
}

/**
 * Resolves the pool with the given id into an award and features its first ally. Tapping the ally
 * writes a copy with selected set to true into allyDetail. If the award has no allies, the whole
 * award is shown as a Huge item list instead.
 */
@Composable
fun VipAllyView(poolId: Int) {
    val pool = ConfigHolder.defaultConfig.gameConfig.getPoolById(poolId)
    val award = pool.toAward()
    val ally = award.outAllies.firstOrNull()
    if (ally != null) {
        EffectButton(onClick = {
            BattleUiState.StoryStateHolder.allyDetail.value = ally.copy(selected = true)
        }) {
            val size = AllySize.Large
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Box(Modifier.width(size.width), contentAlignment = Alignment.TopCenter) {
                    Image(
                        painterResource(R.drawable.common_name_frame3),
                        null,
                        contentScale = ContentScale.FillWidth,
                        modifier = Modifier.fillMaxWidth(),

                    )
                    Text(
                        stringResource(R.string.vip_ally_title),
                        Modifier.padding(top = size.height/20f),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h1
                    )
                }
                // The children are drawn in order: the cropped, clipped race portrait is inset by
                // the padding, then the full-size frame covers it, and then the themed FrameBox
                // draws on top.
                Box(Modifier.size(size.width, size.height), contentAlignment = Alignment.TopStart) {
                    Image(
                        painterResource(PicResolver.resolve(ally.race.pic)),
                        null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize()
                            .padding(horizontal = Dimens.dp6_35, vertical = Dimens.dp10_38)
                            .clip(RoundedCornerShape(size.corner)),
                    )
                    Image(
                        painterResource(R.drawable.common_frame2),
                        null,
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier.fillMaxSize(),
                    )
                    FrameBox.Frame(Modifier.fillMaxSize()
                        .padding(top = Dimens.dp14_40).graphicsLayer { translationX = Dimens.dp6_35.toPx() },
                        AppTheme.frame.start, AppTheme.frame.end,
                        yOffset = -Dimens.allyFrameOffset
                    )
                }
                Box(contentAlignment = Alignment.Center) {
                    // The name plate is stretched to twice the Huge item width and nudged up. Both
                    // are draw-time changes, so the Box is still sized by the unscaled image and
                    // the name text.
                    Image(
                        painterResource(R.drawable.shop_name_frame),
                        null,
                        contentScale = ContentScale.FillWidth,
                        modifier = Modifier.width(ItemSize.Huge.size).scale(2f).graphicsLayer { translationY = -Dimens.dp4_33.toPx() },
                    )
                    Text(
                        ally.name,
                        color = Color.White,
                        style = MaterialTheme.typography.h1
                    )
                }
            }
        }
    } else {
        // This fallback uses the same award built from the pool above, only shown as items with
        // white labels.
        AwardList(
            award = award,
            itemStyle = defaultItemStyle.copy(
                itemSize = ItemSize.Huge,
                textColor = Color.White
            )
        )
    }
}
