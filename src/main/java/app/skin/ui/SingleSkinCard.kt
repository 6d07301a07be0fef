/*
 * Renders one skin as a card with three parts: a tappable icon, a name plate and a button that
 * equips or unequips the skin. Whether the skin is equipped or owned is read from SkinManager on
 * each composition. That state sets the icon's content description, the check mark, and the
 * button's label, color and enabled flag. Tapping the icon only stores the skin in
 * BattleUiState.StoryStateHolder.selectedSkin, while the button goes through toggleSkin, which
 * checks ownership again before calling SkinManager.toggleEquip. The graphicsLayer helpers shift
 * the name plate, its text and the button vertically at draw time only.
 */
package app.skin.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.display.DisplayText
import app.game.screens.BattleUiState
import app.game.screens.ToastUtil
import app.info.PicResolver
import app.skin.SkinManager
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.Skin
import ui.button.ActionButton
import ui.button.ButtonColor
import ui.common.ButtonSize
import ui.button.GameButton

@Composable
fun SingleSkinCard(
    modifier: Modifier = Modifier,
    skin: Skin
) {
    // 是否被装备
    val isSelected = SkinManager.equippedSkins.contains(skin)

    // 是否拥有
    val owned = SkinManager.ownedSkins.contains(skin)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Tapping the icon marks the skin as selected for display but never equips it; equipping
        // happens only through the button below.
        ActionButton.EffectButton(
            onClick = { selectSkin(skin) }
        ) {
            // 皮肤图标
            Image(
                painter = painterResource(PicResolver.resolve(skin.smallIcon)),
                contentDescription = if (isSelected) {
                    // The content description reflects equipped state only, not ownership.
                    stringResource(R.string.game_selected)
                } else {
                    stringResource(R.string.game_not_selected)
                },
                modifier = Modifier
                    .size(Dimens.getDp84_60())
                    .clip(RoundedCornerShape(50)),
                contentScale = ContentScale.FillWidth
            )
            Image(
                painter = painterResource(DisplayText.getHeroFrameRes(skin.quality)),
                modifier = Modifier.width(Dimens.getDp110_64()),
                contentScale = ContentScale.FillWidth,
                contentDescription = null
            )
            // A red marker is drawn in the top-end corner whenever skin.new is true.
            if(skin.new){
                Image(
                    painter = painterResource(R.drawable.red_icon),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(Dimens.getDp28_7()),
                    contentDescription = null
                )
            }

            if (isSelected) {
                // 选中标志
                Image(
                    painter = painterResource(R.drawable.common_choose),
                    modifier = Modifier
                        .size(Dimens.getDp58_13()).align(Alignment.BottomEnd),
                    contentDescription = null
                )
            }
        }

        // A graphicsLayer translation moves the drawing without moving layout, so the Spacer and
        // button below keep their measured positions.
        Box(
            modifier = Modifier
                .graphicsLayer { liftLayer(this) },
            contentAlignment = Alignment.Center
        ) {
            // The frame is scaled around its center at draw time, so its measured size stays
            // unscaled and the Text is centered within the original box.
            val scale = 2.2f
            Image(
                painter = painterResource(R.drawable.shop_name_frame),
                modifier = Modifier
                    .size(width = Dimens.getDp72_58(), height = Dimens.getDp36_48())
                    .scale(scale),
                contentScale = ContentScale.FillWidth,
                contentDescription = null
            )

            Text(
                text = skin.name,
                modifier = Modifier.graphicsLayer { dropLayer(this) },
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Visible,
                maxLines = 1,
                style = MaterialTheme.typography.h2
            )
        }

        Spacer(Modifier.size(Dimens.getDp6_35()))

        // 文本
        val text =
            if (owned) {
                // An owned and equipped skin shows cancel, an owned but unequipped skin shows
                // do_select, and an unowned skin shows not_have_yet.
                if (isSelected) {
                    stringResource(R.string.cancel)
                } else {
                    stringResource(R.string.do_select)
                }
            } else {
                stringResource(R.string.not_have_yet)
            }

        // 按钮颜色
        val btnColor = if (owned && !isSelected) {
            ButtonColor.Orange
        } else {
            ButtonColor.Blue
        }
        // Ownership gates the button here through enabled, and toggleSkin checks it again when
        // clicked.
        GameButton(
            modifier = Modifier.graphicsLayer { liftLayerSmall(this) },
            text = text,
            textColor = Color.White,
            size = ButtonSize.MediumMinus,
            enabled = owned,
            color = btnColor,
            onClick = { toggleSkin(skin) }
        )
    }
}

/**
 * 记录被点击的皮肤
 */
private fun selectSkin(skin: Skin) {
    // Writes shared UI state without any ownership check, so unowned skins can be selected for
    // viewing.
    BattleUiState.StoryStateHolder.selectedSkin.value = skin
}

/**
 * 切换皮肤（选中/取消选中）
 */
private fun toggleSkin(skin: Skin) {
    // 检查是否拥有皮肤
    val ownedSkins = SkinManager.ownedSkins
    // An unowned skin shows its tips text and returns without changing equip state.
    if (!ownedSkins.contains(skin)) {
        // 显示提示
        ToastUtil.show(skin.tips)
        return
    }

    // SkinManager decides whether this call equips or unequips.
    SkinManager.toggleEquip(skin)
}

/**
 * 将组件提上去
 */
private fun liftLayer(scope: GraphicsLayerScope) {
    // Positive translationY moves content down, so the dimension is negated to lift it; for
    // example, 10.dp becomes -10.dp before conversion to pixels.
    val positive = Dimens.getDp22_43() * -1
    scope.translationY = scope.toPx(positive)
}

/**
 * 将组件向下移
 */
private fun dropLayer(scope: GraphicsLayerScope) {
    // Multiplying by 1 keeps the offset positive, so the text is pushed down inside the lifted
    // name plate.
    val positive = Dimens.getDp6_35() * 1
    scope.translationY = scope.toPx(positive)
}

/**
 * 将组件提上去
 */
private fun liftLayerSmall(scope: GraphicsLayerScope) {
    // Uses the same negation as liftLayer with a different dimension, lifting the button over the
    // spacing above it.
    val positive = Dimens.getDp16_41() * -1
    scope.translationY = scope.toPx(positive)
}

/**
 * The layer scope's density turns a Dp offset into pixels.
 */
private fun GraphicsLayerScope.toPx(dp: Dp): Float = dp.toPx()
