/*
 * Draws an image fitted inside the modifier's bounds, resolving the name to a drawable through
 * PicResolver.resolve. No content description is passed.
 */
package app.common

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.info.PicResolver

/**
 * 按图片名显示图片
 */
object ImageComponent {
    @Composable
    fun Display(modifier: Modifier = Modifier, name: String) {
        Image(painterResource(PicResolver.resolve(name)), null, modifier, contentScale = ContentScale.Fit)
    }
}
