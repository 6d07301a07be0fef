/*
 * Shows a sort menu driven by two caller-owned states: show controls visibility and curOrder holds
 * the chosen ordering, so a pick is seen by everything that reads curOrder. While the menu is
 * open, a full-size dimmed layer covers the screen, and tapping it closes the menu without
 * changing the order.
 */
package filter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.Dimens
import app.theme.ThemeColors
import com.pelsalio.chuanqirensheng.R
import ui.button.EffectButton

/**
 * 排序菜单，与 FilterLayout 同样弹出：点一个排序项即选中它并收起菜单，当前项用另一种底色标出。
 */
@Composable
fun <T : Any, R : Comparable<R>> SortBar(
    modifier: Modifier,
    show: MutableState<Boolean>,
    curOrder: MutableState<ItemOrder<T, R>>,
    orderOptions: List<ItemOrder<T, R>>,
) {
    // The dim layer appears and disappears instantly with show, while the menu itself animates in
    // and out.
    if (show.value) {
        Box(
            Modifier
                .fillMaxSize()
                .clickable { show.value = false }
                .background(ThemeColors.dimBackground)
        )
    }
    AnimatedVisibility(show.value, modifier) {
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // Options are listed in the given order inside a vertically scrolling column, so a
            // long list stays reachable.
            orderOptions.forEach { option ->
                EffectButton(onClick = {
                    curOrder.value = option
                    show.value = false
                }) {
                    Box(Modifier.padding(bottom = Dimens.paddingSmall), contentAlignment = Alignment.Center) {
                        Image(
                            painterResource(if (option == curOrder.value) R.drawable.common_button11 else R.drawable.common_button22),
                            null,
                            Modifier.size(Dimens.buttonWidth, Dimens.buttonHeight),
                        )
                        Text(option.name, color = option.color, style = MaterialTheme.typography.h3)
                    }
                }
            }
        }
    }
}
