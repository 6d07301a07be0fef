package ui.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.pelsalio.chuanqirensheng.R

/**
 * 关闭按钮的图标
 */
fun closeButtonContent(): @Composable BoxScope.() -> Unit = {
    Image(painterResource(R.drawable.common_exit), null, Modifier.fillMaxSize())
}
