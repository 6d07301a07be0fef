/*
 * Shows one skin in a dismissible panel. The dialog reads the skin from a caller-owned
 * MutableState, calls SkinManager.clearNewFlag on it, and hands it to the layout. The layout
 * stacks the skin's name, a framed picture and a property comparison. Writing null to the state
 * closes the dialog, and the next composition then returns early.
 */
package app.skin.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.dialog.PanelDialog
import equip.PropertyCompareLayout
import app.info.PicResolver
import app.skin.SkinManager
import app.skin.toProperty
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.Skin
import com.pelsalio.core.model.property.Property

/**
 * 皮肤详情弹窗：展示皮肤立绘与属性。
 */
@Composable
fun SkinDetailDialog(show: MutableState<Skin?>) {
    // A null state means no dialog is shown, so this returns and composes nothing.
    val skin = show.value ?: return
    // Keyed on Unit, the effect runs once when the dialog enters composition, not on every
    // recomposition. If a different skin is set while the dialog stays open, the call is not
    // repeated.
    LaunchedEffect(Unit) { SkinManager.clearNewFlag(skin) }
    // Dismissing writes null back into the shared state, which is the only way this dialog closes.
    PanelDialog(onDismiss = { show.value = null }) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            SkinDetailLayout(skin)
        }
    }
}

@Composable
fun SkinDetailLayout(skin: Skin) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(skin.name, color = Color.Black, style = MaterialTheme.typography.h1)
        Spacer(modifier = Modifier.size(Dimens.dp26_45))
        // Using weight with fill = false caps the row at the column's remaining height without
        // stretching it to that height.
        Row(
            Modifier.weight(1f, fill = false).fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // The frame is drawn second so it sits on top. Both images share one outer size, and
            // the padding insets the picture so it sits inside the frame.
            Box(contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(PicResolver.resolve(skin.pic)),
                    contentDescription = null,
                    modifier = Modifier.size(width = Dimens.dp130_66, height = Dimens.dp150_67)
                        .padding(horizontal = Dimens.dp4_33, vertical = Dimens.dp6_35),
                    contentScale = ContentScale.Crop,
                )
                Image(
                    painter = painterResource(R.drawable.common_frame2),
                    contentDescription = null,
                    modifier = Modifier.size(width = Dimens.dp130_66, height = Dimens.dp150_67),
                )
            }

            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The origin is a fresh default Property(), so the comparison is against default
                // values rather than another skin.
                PropertyCompareLayout(
                    property = skin.toProperty(),
                    originProperty = Property(),
                    textStyle = MaterialTheme.typography.h4,
                )
            }
        }
    }
}
