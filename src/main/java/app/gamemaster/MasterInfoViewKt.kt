/*
 * Shows a header strip with the player's avatar and name, title and experience progress, and
 * adventure properties. MasterInfoView places MasterView, MasterTitleView and the properties panel
 * from left to right on a stretched frame image. The title, experience and properties come from
 * SquadManager state, and the avatar and name come from SkinManager.
 */
package app.gamemaster

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.game.screens.ToastUtil
import app.info.DpConverter
import app.info.PicResolver
import app.resource.SquadManager
import app.skin.SkinManager
import app.language.LanguageManager
import app.theme.Dimens
import game.property.AdventureInfoView
import ui.common.ExpProgressBar
import ui.common.ItemSize
import ui.common.TitleButton
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Title
import com.pelsalio.core.model.property.AdventureProps

@Composable
fun MasterInfoView(modifier: Modifier = Modifier) {
    // The frame is painted before the paddings are applied, so the background fills the whole row,
    // including the top and side padding.
    Row(
        modifier
            .paint(
                painterResource(R.drawable.common_frame_long),
                contentScale = ContentScale.FillBounds
            )
            .padding(top = DpConverter.topPadding())
            .padding(horizontal = Dimens.dp2_31),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        //头像
        MasterView(Modifier)

        //称号和经验
        MasterTitleView(Modifier.fillMaxHeight())

        //属性
        AdventureInfoView.PropsView(
            Modifier.fillMaxWidth(),
            SquadManager.adventurePropsState.value as AdventureProps
        )
    }

}

@Composable
fun MasterTitleView(modifier: Modifier) {
    //称号和经验
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {

        // Under SpaceEvenly, this button, the experience group and the trailing spacer are the
        // three children that share the free height equally.
        TitleButton(
            Modifier.size(Dimens.dp100_63, Dimens.dp36_48),
            (SquadManager.titleState.value as Title).name
        ) {
            // The message is the wrapped title-level string followed by "Lv" and the level number.
            // For example, level 3 gives the label followed by "Lv3". The state is read again when
            // the button is clicked, not when it is composed.
            ToastUtil.show(GameApp.instance.getWrapString(R.string.title_level) + "Lv" + (SquadManager.titleState.value as Title).level)
        }
 
        // The label and the bar are grouped in their own column so that SpaceEvenly treats them as
        // one unit.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        )
        {
            Text(
                stringResource(R.string.exp_name),
                modifier = Modifier.width(Dimens.dp100_63),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h3,
            )
            // The bar shows progress within the current level only: experience modulo the
            // per-level amount, out of that amount. For example, with 100 per level and 250
            // experience, it shows 50 of 100. The per-level amount must not be zero.
            ExpProgressBar(
                Modifier.size(ItemSize.LargePlus.itemWidth(), Dimens.dp20_101),
                SquadManager.experienceState.value % Title.eachLevelExp, Title.eachLevelExp,
                barRes = R.drawable.common_card_line,
                textColor = Color.White,
                textStyle = MaterialTheme.typography.body1
            )
        }

        // This last child of the SpaceEvenly column leaves a small gap at the bottom.
        Spacer(Modifier.size(Dimens.dp4_33))
    }
}
 

@Composable
fun MasterView(modifier: Modifier) {

    // The children stack in order: the avatar first, then the frame over it, then the name on top
    // at the bottom centre. The avatar is inset by padding and clipped after the padding, so the
    // round crop sits inside the frame ring.
    Box(
        modifier = modifier, contentAlignment = Alignment.Center
    ) {

        //头像图标
        Image(
            painter = painterResource(PicResolver.resolve(SkinManager.currentHeadIcon())),
            contentDescription = null,
            modifier = Modifier.size(Dimens.dp90_61).padding(Dimens.dp8_37).clip(RoundedCornerShape(50)),
            contentScale = ContentScale.FillBounds // 设置为适应边框大小
        )

        //外框
        Image(
            painter = painterResource(R.drawable.hero_frame2),
            contentDescription = null,
            modifier = Modifier.size(Dimens.dp90_61),
            contentScale = ContentScale.FillBounds
        )

        //名字
        Text(
            SkinManager.currentRaceName(),
            modifier = Modifier.align(Alignment.BottomCenter).width(Dimens.dp110_64),
            textAlign = TextAlign.Center,
            maxLines = LanguageManager.getTextLines(),
            style = MaterialTheme.typography.h3,
        )
    }
}
