/*
 * Draws a full-width divider image with FillWidth, so its height follows the image's aspect ratio
 * at whatever width the parent allows.
 */
package ui.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.pelsalio.chuanqirensheng.R

/**
 * 页面顶部的分隔线
 */
@Composable
fun ScreenHeader(modifier: Modifier = Modifier) {
    Image(painterResource(R.drawable.common_line), null, modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
}
