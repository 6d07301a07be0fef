/*
 * Compose widgets that show the player's balances and progress bars. The "Current" counters read a
 * live balance from RewardManager, PvpManager or SquadManager and animate each change inside a
 * fixed-size box, sometimes with a frame behind and a tap target on top. The "Point" cost labels
 * take a required amount and show it white or in a given color when the held balance covers it,
 * and in a fallback color when it does not. The progress rows pair a VipLevel badge with an
 * ExpProgressBar whose maximum comes from ConfigHolder's default config pools. All widgets read
 * shared singletons, and taps write BattleUiState dialog flags, call NavRoutes or show a toast.
 */
package screen.resource

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import app.battle3.ConfigHolder
import app.battle5.PvpManager
import app.info.AnimationSpecs
import app.info.Browser
import app.nav.NavRoutes
import app.resource.SquadManager
import app.theme.Dimens
import app.theme.ThemeColors
import ui.button.ActionButton
import ui.common.ExpProgressBar
import reward.RewardManager
import codes.WarPassManager
import codes.WarPass2Progress
import ids.AdManager
import app.game.screens.BattleUiState
import app.game.screens.ToastUtil

/**
 * Shows PvpManager.scoreLimit beside the pvp icon in a dp116_17 by dp38_18 box, with the frame
 * drawn only when boxShow is set.
 */
@Composable
fun CurrentPvpScore(
    modifier: Modifier = Modifier,
    showAd: Boolean = false,
    boxShow: Boolean = false,
) {
    // The value is read through a delegate, so each composition picks up the latest score and
    // hands it to AnimatedContent as the new target.
    val coins by PvpManager.scoreLimit
    Box(
        modifier = modifier.size(Dimens.dp116_17(), Dimens.dp38_18()),
        contentAlignment = Alignment.Center,
    ) {
        // The frame is the Box's first child, so the icon row is stacked over it; FillBounds
        // stretches it to the whole box without keeping its aspect ratio.
        if (boxShow) {
            Image(
                painter = painterResource(R.drawable.common_frame4),
                contentDescription = stringResource(R.string.pvp_score),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        }
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(R.drawable.pvp_icon),
                contentDescription = null,
                modifier = Modifier.size(Dimens.dp30_8()).graphicsLayer {
                    // graphicsLayer moves the icon left by dp2_31 only when drawing, so the row's
                    // measured size and the following spacer stay where layout put them.
                    translationX = -Dimens.dp2_31().toPx()
                }
            )
            Spacer(Modifier.size(Dimens.dp4_33()))
            // When coins changes, the old number animates out and the new one in, using the
            // transform built from 600 by AnimationSpecs.contentTransform. SizeTransform with clip
            // set keeps the text clipped to the animating bounds, and weight(1f) gives the number
            // all row width left after the icon and spacers.
            AnimatedContent(
                targetState = coins,
                transitionSpec = {
                    AnimationSpecs.contentTransform(600) using SizeTransform(clip = true)
                },
                modifier = Modifier.weight(1f),
                label = "",
                content = DiamondPointLambdas.centerValueText
            )

            // A fixed gap at the row end, the same region where the other counters align their
            // optional CenterEnd button.
            Spacer(Modifier.size(Dimens.dp26_45()))
        }
    }
}


@Composable
fun CurrentRealMoneyPoint(
    modifier: Modifier = Modifier,
    showAd: Boolean = false,
    boxShow: Boolean = false,
) {
    // When the has_billing boolean resource is true, the function returns before emitting
    // anything, so the slot takes no space and the caller's modifier has no effect.
    if (GameApp.instance.resources.getBoolean(R.bool.has_billing)) {
        return
    }
    // Same prestige state that RealMoneyPoint compares its prices against.
    val coins by RewardManager.prestige
    Box(
        modifier = modifier.size(Dimens.dp116_17(), Dimens.dp38_18()),
        contentAlignment = Alignment.Center,
    ) {
        if (boxShow) {
            Image(
                painter = painterResource(R.drawable.common_frame4),
                contentDescription = stringResource(R.string.real_money_title),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        }
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(R.drawable.real_money_icon),
                contentDescription = null,
                modifier = Modifier.size(Dimens.dp30_8()).graphicsLayer {
                    translationX = -Dimens.dp2_31().toPx()
                }
            )
            // This counter uses the narrower dp2_31 gap after the icon, where the other counters
            // use dp4_33.
            Spacer(Modifier.size(Dimens.dp2_31()))
            AnimatedContent(
                targetState = coins,
                transitionSpec = {
                    AnimationSpecs.contentTransform(600) using SizeTransform(clip = true)
                },
                modifier = Modifier.weight(1f),
                label = "",
                content = DiamondPointLambdas.centerLabelText
            )
            Spacer(Modifier.size(Dimens.dp26_45()))
        }
        // The button is the Box's last child, so it draws over the row's end, aligned to the right
        // edge where the trailing spacer left room.
        if (showAd) {
            ActionButton(
                modifier = Modifier.align(Alignment.CenterEnd),
                onClick = {
                    val activity = GameApp.instance
                    if (activity.checkBillingAvailable()) {
                        // The external page opens only when checkBillingAvailable returns true at
                        // tap time; otherwise the player gets the cant_get_yet toast instead.
                        Browser.openUrl("https://support.example/a/demo-game")
                    } else {
                        ToastUtil.show(activity.getWrapString(R.string.cant_get_yet))
                    }
                },
                content = DiamondPointLambdas.realMoneyIcon2
            )
        }
    }
}


/**
 * The whole counter is one button. A tap shows the resource_desc_2 toast, and everything drawn
 * inside comes from DiamondPointLambdas.goldAnimatedBox.
 */
@Composable
fun CurrentResourcePoint(modifier: Modifier = Modifier) {
    ActionButton(
        modifier = modifier.size(Dimens.dp116_17(), Dimens.dp38_18()),
        onClick = {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.resource_desc_2))
        },
        content = DiamondPointLambdas.goldAnimatedBox
    )
}

/**
 * Cost label for diamonds: it shows coins and colors it by whether RewardManager.diamond covers
 * it. Example: with 120 held, coins 100 is drawn in textColor, and coins 150 in the theme's
 * default text color.
 */
@Composable
fun DiamondPoint(coins: Int, textColor: Long = Color.Black.value.toLong()) {
    val has by RewardManager.diamond
    // A balance equal to the price counts as enough.
    val have = has >= coins
    // The Row uses a plain Modifier, so these labels size to their content and callers cannot pass
    // layout modifiers.
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(R.drawable.common_medal),
            contentDescription = stringResource(R.string.diamond_title),
            modifier = Modifier.size(Dimens.dp30_8())
        )
        Spacer(Modifier.size(Dimens.dp6_35()))
        // textColor travels as a Long. Color.value is the packed ULong, toLong keeps its bits and
        // toULong restores them, so Color(textColor.toULong()) rebuilds exactly the color the
        // caller passed, Color.Black by default.
        Text(
            text = coins.toString(),
            color = if (have) Color(textColor.toULong()) else ThemeColors.getDefaultTextColor(),
            style = MaterialTheme.typography.h2
        )
    }
}


/**
 * Same cost-label pattern, checked against SquadManager.goldState, but the affordable color is
 * always white and not a parameter.
 */
@Composable
fun GoldPoint(coins: Int) {
    val has by SquadManager.goldState
    val have = has >= coins
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(R.drawable.element_1),
            contentDescription = stringResource(R.string.gold),
            modifier = Modifier.size(Dimens.dp30_8())
        )
        Spacer(Modifier.size(Dimens.dp3_32()))
        Text(
            text = coins.toString(),
            color = if (have) Color.White else ThemeColors.getDefaultTextColor(),
            style = MaterialTheme.typography.h2
        )
    }
}


/**
 * Badge counter: a tap sets BattleUiState.badgeDialogVisible to true, and the number shown is the
 * total of all entries in RewardManager.badgeLevels.
 */
@Composable
fun CurrentBadgePoint(
    modifier: Modifier = Modifier,
    boxShow: Boolean = false,
) {
    val levels = RewardManager.badgeLevels
    // The total is recomputed each time this function composes, and an empty badgeLevels gives 0.
    // AnimatedContent animates only when the total differs from its previous target.
    val totalLevel = levels.sum()
    ActionButton(
        modifier = modifier.size(Dimens.dp116_17(), Dimens.dp38_18()),
        onClick = {
            BattleUiState.badgeDialogVisible.value = true
        },
        content = {
            if (boxShow) {
                Image(
                    painter = painterResource(R.drawable.common_frame4),
                    contentDescription = stringResource(R.string.badge_title),
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
            }
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Here a leading dp2_31 spacer pushes the icon right, instead of the leftward
                // graphicsLayer shift the other counters apply.
                Spacer(Modifier.size(Dimens.dp2_31()))
                Image(
                    painter = painterResource(R.drawable.icon_badge),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.dp30_8())
                )
                Spacer(Modifier.size(Dimens.dp4_33()))
                AnimatedContent(
                    targetState = totalLevel,
                    transitionSpec = {
                        AnimationSpecs.contentTransform(600) using SizeTransform(clip = true)
                    },
                    modifier = Modifier.weight(1f),
                    label = "",
                    content = DiamondPointLambdas.endH4Text
                )
                // The end gap comes from Dimens.badgeEndSpace rather than dp26_45, and no add
                // button is drawn over it.
                Spacer(Modifier.size(Dimens.badgeEndSpace()))
            }
        }
    )
}


/**
 * A button whose content is DiamondPointLambdas.infoIcon and whose tap runs callback; the progress
 * rows below use it for their help toasts.
 */
@Composable
fun InfoIcon(modifier: Modifier = Modifier, callback: () -> Unit) {
    ActionButton(
        modifier = modifier,
        onClick = callback,
        content = DiamondPointLambdas.infoIcon
    )
}

/**
 * Key cost label. titleAvailable forces the affordable white color even when RewardManager.keys is
 * short. Example: with 2 keys held and coins 5, the label is white only if titleAvailable is true.
 */
@Composable
fun KeyPoint(coins: Int, titleAvailable: Boolean = false) {
    val has by RewardManager.keys
    val have = has >= coins || titleAvailable
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(R.drawable.common_key),
            contentDescription = stringResource(R.string.key_title),
            modifier = Modifier.size(Dimens.dp30_8())
        )
        Spacer(Modifier.size(Dimens.dp3_32()))
        Text(
            text = coins.toString(),
            color = if (have) Color.White else ThemeColors.getDefaultTextColor(),
            style = MaterialTheme.typography.h2
        )
    }
}

/**
 * Animated diamond counter. With addShow, a button over the right end sets
 * BattleUiState.shopDialogVisible to true, the same flag that the key counter and the electric
 * info button clear after navigating.
 */
@Composable
fun CurrentDiamondPoint(
    modifier: Modifier = Modifier,
    addShow: Boolean = false,
    boxShow: Boolean = false
) {
    // Reading the delegate here drives both the AnimatedContent target and each recomposition's
    // displayed value.
    val coins by RewardManager.diamond
    Box(
        modifier = modifier.size(Dimens.dp116_17(), Dimens.dp38_18()),
        contentAlignment = Alignment.Center,
    ) {
        if (boxShow) {
            Image(
                painter = painterResource(R.drawable.common_frame4),
                contentDescription = stringResource(R.string.diamond_title),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        }
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(R.drawable.common_medal),
                contentDescription = null,
                modifier = Modifier.size(Dimens.dp30_8()).graphicsLayer {
                    translationX = -Dimens.dp2_31().toPx()
                }
            )
            Spacer(Modifier.size(Dimens.dp4_33()))
            AnimatedContent(
                targetState = coins,
                transitionSpec = {
                    AnimationSpecs.contentTransform(600) using SizeTransform(clip = true)
                },
                modifier = Modifier.weight(1f),
                label = "",
                content = DiamondPointLambdas.endLabelText
            )

            Spacer(Modifier.size(Dimens.dp26_45()))
        }

        // Drawn after the row, so it overlaps the trailing dp26_45 gap rather than the number.
        if (addShow) {
            ActionButton(
                modifier = Modifier.align(Alignment.CenterEnd),
                onClick = {
                    BattleUiState.shopDialogVisible.value = true
                },
                content = DiamondPointLambdas.gainDiamondIcon
            )
        }
    }
}


/**
 * Same logic as DiamondPoint, checked against RewardManager.pvpDiamond, with white as the default
 * affordable color.
 */
@Composable
fun PvpPoint(coins: Int, textColor: Long = Color.White.value.toLong()) {
    val has by RewardManager.pvpDiamond
    val have = has >= coins
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(R.drawable.pvp_diamond_icon),
            contentDescription = stringResource(R.string.pvp_diamond),
            modifier = Modifier.size(Dimens.dp30_8())
        )

        Spacer(Modifier.size(Dimens.dp6_35()))
        Text(
            text = coins.toString(),
            color = if (have) Color(textColor.toULong()) else ThemeColors.getDefaultTextColor(),
            style = MaterialTheme.typography.h2
        )
    }
}


/**
 * Cost label for the prestige balance, the same state that CurrentRealMoneyPoint animates; the
 * default affordable color is white.
 */
@Composable
fun RealMoneyPoint(coins: Int, textColor: Long = Color.White.value.toLong()) {
    val has by RewardManager.prestige
    val have = has >= coins
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(R.drawable.real_money_icon),
            contentDescription = stringResource(R.string.real_money_title),
            modifier = Modifier.size(Dimens.dp30_8())
        )
        Spacer(Modifier.size(Dimens.dp6_35()))
        Text(
            text = coins.toString(),
            color = if (have) Color(textColor.toULong()) else ThemeColors.getDefaultTextColor(),
            style = MaterialTheme.typography.h2
        )
    }
}


/**
 * Progress row for RewardManager.secondaryKeys. It shows a level badge, a bar filling toward a
 * tier chosen from vipPool in ConfigHolder's default config, and an info button.
 */
@Composable
fun CurrentElectricPoint(modifier: Modifier = Modifier) {
    val coins by RewardManager.secondaryKeys
    // AdManager.currentVip supplies the level used both for the badge and to find the next tier.
    val currentVip = AdManager.currentVip()

    // Target tier for the progress bar: the next VIP level, capped at the last one;
    // the first tier while nothing has been earned yet.
    val nextVip =
        if (coins != 0) {
            // find looks for the entry at exactly currentVip.level + 1; if none exists, the last
            // pool entry is used. first and last throw NoSuchElementException if vipPool is empty.
            ConfigHolder.getDefaultConfig().gameConfig.vipPool.find { it.level == currentVip.level + 1 }
                ?: ConfigHolder.getDefaultConfig().gameConfig.vipPool.last()
        } else ConfigHolder.getDefaultConfig().gameConfig.vipPool.first()
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier.fillMaxWidth().then(modifier),
    ) {
        Box(
            Modifier
                .size(Dimens.dp20_6())
                .graphicsLayer {
                    translationX = Dimens.dp10_38().toPx()
                }
                .zIndex(10f), contentAlignment = Alignment.Center
        ) {

            // Shows level 0 whenever the balance is 0, whatever currentVip reports, matching the
            // first-tier choice above.
            VipLevel(level = if (coins != 0) currentVip.level else 0)
        }

        // The bar starts counting at nextVip.num minus nextVip.currentNum. Example: num 300 and
        // currentNum 200 with 150 held gives current 50 out of max 200, and 300 held gives a full
        // 200 of 200.
        ExpProgressBar(
            modifier = Modifier
                .size(Dimens.dp36_21(), Dimens.dp60_23()),
            current = coins - (nextVip.num - nextVip.currentNum),
            max = nextVip.currentNum,
            textColor = Color.White,
            textStyle = MaterialTheme.typography.h6
        )

        // Both branches show the electric_content toast. Only when the has_google_service boolean
        // resource is true does the tap first navigate to sell page 3 and close the shop dialog.
        InfoIcon(
            callback = {
                val activity = GameApp.instance
                val available = activity.resources.getBoolean(R.bool.has_google_service)
                if (available) {
                    NavRoutes.navigateToSell(3)
                    // Clearing the flag after navigating keeps a shop dialog that is already open
                    // from staying set once the sell route is shown.
                    BattleUiState.shopDialogVisible.value = false
                    ToastUtil.show(activity.getWrapString(R.string.electric_content))
                } else {
                    ToastUtil.show(activity.getWrapString(R.string.electric_content))
                }
            }
        )
    }
}


/**
 * Small number badge: level is drawn as h3 text over frame inside a dp20_6 square. frame defaults
 * to dungeon_type_frame, and that default is resolved during composition whenever the caller
 * passes none.
 */
@Composable
fun VipLevel(
    modifier: Modifier = Modifier,
    level: Int,
    frame: Painter = painterResource(R.drawable.dungeon_type_frame),
) {
    Box(
        modifier = modifier.size(Dimens.dp20_6()),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = frame,
            contentDescription = null,
            modifier = Modifier.size(Dimens.dp20_6()),
        )
        Text(
            text = level.toString(),
            style = MaterialTheme.typography.h3,
        )
    }
}


/**
 * A tap shows the resource_desc_1 toast; everything drawn comes from
 * DiamondPointLambdas.goldBoxAnimated.
 */
@Composable
fun CurrentGoldPoint(modifier: Modifier = Modifier) {
    ActionButton(
        modifier = modifier.size(Dimens.dp116_17(), Dimens.dp38_18()),
        onClick = {
            ToastUtil.show(GameApp.instance.getWrapString(R.string.resource_desc_1))
        },
        content = DiamondPointLambdas.goldBoxAnimated
    )
}


/**
 * Animated key counter. With addShow, the button navigates to sell page 3 and then clears
 * shopDialogVisible, the same two steps CurrentElectricPoint runs when Google services are
 * available.
 */
@Composable
fun CurrentKeyPoint(
    modifier: Modifier = Modifier,
    addShow: Boolean = false,
    boxShow: Boolean = false
) {
    // RewardManager.keys is also the balance that KeyPoint checks prices against.
    val coins by RewardManager.keys

    Box(
        modifier = modifier.size(Dimens.dp116_17(), Dimens.dp38_18()),
        contentAlignment = Alignment.Center,
    ) {
        if (boxShow) {
            Image(
                painter = painterResource(R.drawable.common_frame4),
                contentDescription = stringResource(R.string.key_title),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        }
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(R.drawable.common_key),
                contentDescription = null,
                modifier = Modifier.size(Dimens.dp30_8()).graphicsLayer {
                    translationX = -Dimens.dp2_31().toPx()
                }
            )
            Spacer(Modifier.size(Dimens.dp4_33()))
            AnimatedContent(
                targetState = coins,
                transitionSpec = {
                    AnimationSpecs.contentTransform(600) using SizeTransform(clip = true)
                },
                modifier = Modifier.weight(1f),
                label = "",
                content = DiamondPointLambdas.endCountText
            )

            Spacer(Modifier.size(Dimens.dp26_45()))
        }

        if (addShow) {
            ActionButton(
                modifier = Modifier.align(Alignment.CenterEnd),
                onClick = {
                    NavRoutes.navigateToSell(3)
                    BattleUiState.shopDialogVisible.value = false
                },
                content = DiamondPointLambdas.realMoneyIcon
            )
        }
    }
}


/**
 * Lottery cost label. Unlike the other labels it uses Color.Red, not the theme default, when
 * RewardManager.tokens is below coins, and it draws h4 text with Dimens.lotteryIconSize for the
 * icon.
 */
@Composable
fun LotteryPoint(coins: Int) {
    val has by RewardManager.tokens
    val have = has >= coins
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(R.drawable.lottery_money),
            contentDescription = null,
            modifier = Modifier.size(Dimens.lotteryIconSize())
        )
        Spacer(Modifier.size(Dimens.dp2_31()))
        Text(
            text = coins.toString(),
            color = if (have) Color.White else Color.Red,
            style = MaterialTheme.typography.h4
        )
    }
}


/**
 * Token counter. Unlike the other Box counters it has no add button, puts a spacer before the
 * icon, and builds its transition from 1200 instead of 600.
 */
@Composable
fun CurrentLotteryMoney(
    modifier: Modifier = Modifier,
    addShow: Boolean = false,
    boxShow: Boolean = false,
) {
    // Same token state that LotteryPoint compares against, so both widgets change together.
    val coins by RewardManager.tokens

    Box(
        modifier = modifier.size(Dimens.dp116_17(), Dimens.dp38_18()),
        contentAlignment = Alignment.Center,
    ) {
        if (boxShow) {
            Image(
                painter = painterResource(R.drawable.common_frame4),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        }
        // Only the outer Box receives the caller's modifier.
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            Spacer(Modifier.size(Dimens.dp4_33()))
            Image(
                painter = painterResource(R.drawable.lottery_money),
                contentDescription = null,
                modifier = Modifier.size(Dimens.lotteryIconSize())
            )

            Spacer(Modifier.size(Dimens.dp4_33()))
            AnimatedContent(
                targetState = coins,
                transitionSpec = {
                    AnimationSpecs.contentTransform(1200) using SizeTransform(clip = true)
                },
                modifier = Modifier.weight(1f),
                content = DiamondPointLambdas.endValueText
            )

            // The trailing gap is dp12_39, smaller than the other counters' dp26_45, because no
            // button shares this box.
            Spacer(Modifier.size(Dimens.dp12_39()))
        }
    }
}


@Composable
fun CurrentPass2Point(modifier: Modifier = Modifier) {
    // This is the same layout as CurrentPassPoint but reads WarPass2Progress and
    // warPass2Pool instead.
    val currentPoint = WarPass2Progress.currentExp()
    val currentPass = WarPass2Progress.currentPass()
    // With no current pass the level is 0, so the lookup below searches for level 1 of the current
    // season.
    val currentLevel = currentPass?.level ?: 0
    val currentSeason = WarPass2Progress.currentSeason()
    // filter plus firstOrNull takes the first pool entry at the next level within the current
    // season. If none matches, for instance past the last configured level or in a season with no
    // entries, levelPoint falls back to 1000.
    val nextPass = ConfigHolder.getDefaultConfig().gameConfig.warPass2Pool.filter {
        it.level == currentLevel + 1 && it.season == currentSeason
    }.firstOrNull()
    val levelPoint = nextPass?.exp ?: 1000
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Box(
            Modifier
                .size(Dimens.dp20_6())
                .graphicsLayer {
                    translationX = Dimens.dp10_38().toPx()
                }
                .zIndex(10f), contentAlignment = Alignment.Center
        ) {

            // VipLevel is reused here only as a numbered badge for the pass level.
            VipLevel(level = currentLevel)
        }

        ExpProgressBar(
            modifier = Modifier
                .size(Dimens.dp36_21(), Dimens.dp60_23()),
            current = currentPoint,
            max = levelPoint,
            textColor = Color.White,
            textStyle = MaterialTheme.typography.h6
        )

        // A gap before the info button, which CurrentElectricPoint's row does not have.
        Spacer(Modifier.size(Dimens.dp4_33()))
        InfoIcon(
            callback = {
                ToastUtil.show(GameApp.instance.getWrapString(R.string.battle_pass2_content))
            }
        )
    }
}


/**
 * Battle pass progress row: the badge shows the current pass level, the bar shows
 * WarPassManager.currentExp against the next level's exp, and the info button shows the
 * battle_pass_content toast.
 */
@Composable
fun CurrentPassPoint(modifier: Modifier = Modifier) {
    val currentPoint = WarPassManager.currentExp()
    val currentPass = WarPassManager.currentPass()
    val currentLevel = currentPass?.level ?: 0
    val currentSeason = WarPassManager.currentSeason()
    // Level and season must both match, so an entry at the same level from another season is never
    // picked.
    val nextPass = ConfigHolder.getDefaultConfig().gameConfig.warPassPool.filter {
        it.level == currentLevel + 1 && it.season == currentSeason
    }.firstOrNull()
    // Example: at currentLevel 4, a current-season entry at level 5 with exp 800 gives a bar of
    // currentExp out of 800; without such an entry the maximum is 1000.
    val levelPoint = nextPass?.exp ?: 1000
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Box(
            Modifier
                .size(Dimens.dp20_6())
                .graphicsLayer {
                    translationX = Dimens.dp10_38().toPx()
                }
                .zIndex(10f), contentAlignment = Alignment.Center
        ) {

            VipLevel(level = currentLevel)
        }

        ExpProgressBar(
            modifier = Modifier
                .size(Dimens.dp36_21(), Dimens.dp60_23()),
            current = currentPoint,
            max = levelPoint,
            textColor = Color.White,
            textStyle = MaterialTheme.typography.h6
        )

        Spacer(Modifier.size(Dimens.dp4_33()))
        InfoIcon(
            callback = {
                ToastUtil.show(GameApp.instance.getWrapString(R.string.battle_pass_content))
            }
        )
    }
}


/**
 * Animates RewardManager.pvpDiamond in the same framed layout as CurrentDiamondPoint, but no
 * button is drawn over the trailing gap.
 */
@Composable
fun CurrentPvpPoint(
    modifier: Modifier = Modifier,
    addShow: Boolean = false,
    boxShow: Boolean = false
) {
    // pvpDiamond is the balance that PvpPoint prices are checked against.
    val coins by RewardManager.pvpDiamond
    Box(
        modifier = modifier.size(Dimens.dp116_17(), Dimens.dp38_18()),
        contentAlignment = Alignment.Center,
    ) {
        if (boxShow) {
            Image(
                painter = painterResource(R.drawable.common_frame4),
                contentDescription = stringResource(R.string.pvp_diamond),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        }
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(R.drawable.pvp_diamond_icon),
                contentDescription = null,
                modifier = Modifier.size(Dimens.dp30_8()).graphicsLayer {
                    // The same draw-only leftward shift as the other counters, so the icons line
                    // up when these widgets are stacked.
                    translationX = -Dimens.dp2_31().toPx()
                }
            )
            Spacer(Modifier.size(Dimens.dp4_33()))
            AnimatedContent(
                targetState = coins,
                transitionSpec = {
                    AnimationSpecs.contentTransform(600) using SizeTransform(clip = true)
                },
                modifier = Modifier.weight(1f),
                label = "",
                content = DiamondPointLambdas.centerCountText
            )

            Spacer(Modifier.size(Dimens.dp26_45()))
        }
    }
}
