/*
 * Renders a battle role as an animated card: an HP bar that eases toward the role's current HP and
 * shield, and a role view moved and tilted by its action states. Each animation is keyed to the
 * role's ActionStateType flags and timed from BattleState.animDuration(). The animated Dp values
 * feed the graphicsLayer block through the small getter functions at the end, which unwrap a State
 * into a plain number.
 */
package app.battle4

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import android.annotation.SuppressLint

import app.gamemaster.SingleRoleView
import app.resource.SquadManager
import app.setting.BattleState
import app.theme.Dimens

import com.pelsalio.core.model.action.ActionStateType
import com.pelsalio.core.model.role.Role

import ui.common.ExpProgressBar
import ui.common.ItemSize

/**
 * Both animated values share one tween length, so HP and shield settle together; with an
 * animDuration() of 600 each bar takes 600 ms.
 */
@Composable
fun RoleHpWithAnim(role: Role) {
    val hpState1 = BattleState
    val hp = animateIntAsState(
        targetValue = role.currentProperty.hp,
        animationSpec = tween(
            durationMillis = hpState1.animDuration().toInt()
        ), label = ""
    )
    val shield = animateIntAsState(
        targetValue = role.totalShield(),
        animationSpec = tween(
            durationMillis = hpState1.animDuration().toInt()
        ), label = ""
    )
    // While the role is in the Normal state the raw HP is shown with no easing; in any other state
    // the bar shows the animated HP.
    ExpProgressBar.show(
        current = if (role.hasState(ActionStateType.Normal)) role.currentProperty.hp else getAnimatedHp(hp),
        max = role.defaultProperty.hp,
        shield = getAnimatedShield(shield)
    )
}

@Composable
@SuppressLint("UnusedTransitionTargetStateParameter")
fun SingleRoleInBattleLayout(
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    role: Role
) {
    // Drives the shake transition below and also gates every shake-based translation and rotation
    // in the graphics layer.
    val beingAttret = role.hasState(ActionStateType.BeingAttack)
    // An attacking role stays at 0.dp even while it also has Jump or BeingHeal, because DoAttack
    // is checked first; the half-length tween makes an 800 ms animDuration() take 400 ms.
    val jumpOffsetDp = animateDpAsState(
        targetValue = if (role.hasState(ActionStateType.DoAttack)) 0.dp
        else if (role.hasState(ActionStateType.Jump)) -Dimens.dp12_98
        else if (role.hasState(
                ActionStateType.BeingHeal
            )
        ) -Dimens.dp12_98
        else 0.dp,
        animationSpec = tween(BattleState.animDuration().toInt() / 2), label = ""
    )
    // Vertical lunge toward the target when the attack hits exactly one target.
    val attackOffsetYDp = animateDpAsState(
        targetValue =
            if (role.hasState(ActionStateType.DoAttack)) {
                // Reads the targets of the first DoAttack entry in the role's state list.
                val state = role.stateList.first { it.isState(ActionStateType.DoAttack) }
                val targets = state.targets
                if (targets.size == 1) {
                    // A melee hit moves half of Dimens.dp120_20 toward the other side, positive
                    // for the player side and negative otherwise. It then adds the cached Y
                    // position of the target and subtracts the role's own; a missing cache entry
                    // counts as 0.dp.
                    val d = if (state.skill?.isMeleeAttack() == true) {
                        (if (role.isPlayerSide) Dimens.dp120_20 * 0.5f
                        else -Dimens.dp120_20 * 0.5f) +
                                (SquadManager.getDpSizeCache()[targets[0]]?.second ?: 0.dp) -
                                (SquadManager.getDpSizeCache()[role.playerId()]?.second ?: 0.dp)
                    } else {
                        -Dimens.dp12_98
                    }
                    d
                } else {
                    -Dimens.dp12_98
                }
            } else {
                0.dp
            },
        animationSpec = tween(BattleState.animDuration().toInt() / 2), label = ""
    )

    // The horizontal lunge uses the first Dp of each cached pair, target minus self. Ranged or
    // multi-target attacks fall back to -Dimens.dp12_98.
    val attackOffsetXDp = animateDpAsState(
        targetValue =
            if (role.hasState(ActionStateType.DoAttack)) {
                val state = role.stateList.first { it.isState(ActionStateType.DoAttack) }
                val targets = state.targets
                if (targets.size == 1) {
                    val d =
                        if (state.skill?.isMeleeAttack() == true) {
                            (SquadManager.getDpSizeCache()[targets[0]]?.first
                                ?: 0.dp) - (SquadManager.getDpSizeCache()[role.playerId()]?.first
                                ?: 0.dp)
                        } else {
                            -Dimens.dp12_98
                        }
                    d
                } else {
                    -Dimens.dp12_98
                }

            } else {
                0.dp
            },
        animationSpec = tween(BattleState.animDuration().toInt() / 2), label = ""
    )

    // Maps both shake states to 0.dp; the keyframes describe the left-right path taken between
    // them.
    val shakeTransition = updateTransition(targetState = beingAttret, label = "shake")

    // 位置偏移动画
    val transitionOfsetShake = shakeTransition.animateDp(
        transitionSpec = {
            // 震动动画关键帧 - 简短的左右震动
            keyframes {
                // Keyframes split the duration into eighths; with 800 ms they land at 100, 200,
                // 300, 400, 500, 600 and 700 ms.
                durationMillis = BattleState.animDuration().toInt()

                // 初始快速移动到左侧
                -Dimens.dp6_106 at (BattleState.animDuration() / 8).toInt() using FastOutSlowInEasing

                // 从左侧快速移动到中央
                0.dp at (BattleState.animDuration() / 4).toInt() using FastOutSlowInEasing

                // 从中央快速移动到右侧
                Dimens.dp6_106 at (BattleState.animDuration() * 3 / 8).toInt() using FastOutSlowInEasing

                // 从右侧返回到中央
                0.dp at (BattleState.animDuration().toInt() / 2) using FastOutSlowInEasing

                // 再从中央移动到左侧
                -Dimens.dp6_106 at (BattleState.animDuration() * 5 / 8).toInt() using FastOutSlowInEasing

                // 从左侧快速移动到右侧
                Dimens.dp6_106 at (BattleState.animDuration() * 3 / 4).toInt() using FastOutSlowInEasing

                // 最后回到中央
                0.dp at (BattleState.animDuration() * 7 / 8).toInt() using FastOutSlowInEasing
            }
        },
        label = "shakeOffset"
    ) { shaking ->
        0.dp
    }

    // Changes only drawing transforms, so neighbouring layout is untouched while the card moves.
    Column(
        modifier = modifier.graphicsLayer {
            // 应用震动效果（这些效果只影响图形层，不改变布局）
            val tx =
                (if (beingAttret) getJumpOffsetDp(transitionOfsetShake).dp.toPx() else 0f) +
                        getRecoilOffsetDp(attackOffsetXDp).dp.toPx()
            // The jump offset is scaled by nine and its sign is flipped by side, so a jump of -d
            // moves a player-side card by -9d and an enemy card by +9d, before the lunge Y is
            // added.
            val ty = (if (role.isPlayerSide) {
                getAttackOffsetXDp(jumpOffsetDp).dp.toPx() * 9
            } else {
                -getAttackOffsetXDp(jumpOffsetDp).dp.toPx() * 9
            }) + getAttackOffsetYDp(attackOffsetYDp).dp.toPx()

            // A NaN result leaves the previous translation in place instead of writing NaN into
            // the layer.
            if (!tx.isNaN()) translationX = tx
            if (!ty.isNaN()) translationY = ty


            // The shake offset also drives the tilt: a third of it around Y and a ninth of it
            // around Z.
            val rotateY = if (beingAttret) getJumpOffsetDp(transitionOfsetShake).dp.toPx() / 3 else 0f
            val rotateZ = if (beingAttret) getJumpOffsetDp(transitionOfsetShake).dp.toPx() / 9 else 0f
            // The X tilt is a third of the jump offset, with its sign opposite to the one used for
            // translationY.
            val roteteX = (if (role.isPlayerSide) {
                -getAttackOffsetXDp(jumpOffsetDp).dp.toPx()
            } else {
                getAttackOffsetXDp(jumpOffsetDp).dp.toPx()

            }) / 3

            if (!rotateY.isNaN()) rotationY = rotateY
            if (!rotateZ.isNaN()) rotationZ = rotateZ
            if (!roteteX.isNaN()) rotationX = roteteX
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The layout modifier wraps a single large role view, centered horizontally.
        SingleRoleView(
            role = role,
            size = ItemSize.LargePlus
        )
    }
}

/**
 * These helpers unwrap an animated State so the layer block reads its current number; the Dp
 * versions return the raw dp value, which the caller converts back to Dp before calling toPx.
 */
fun getAnimatedHp(state: State<Int>): Int = state.value
fun getAnimatedShield(state: State<Int>): Int = state.value
fun getRecoilOffsetDp(state: State<Dp>): Float = state.value.value
fun getAttackOffsetXDp(state: State<Dp>): Float = state.value.value
fun getAttackOffsetYDp(state: State<Dp>): Float = state.value.value
fun getJumpOffsetDp(state: State<Dp>): Float = state.value.value
