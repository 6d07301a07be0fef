/*
 * Shows the advanced tutorial as a scrolling list of title and body pairs. Content wraps TutorList
 * in the game background scaffold, and TutorList takes its own text color so it can be reused
 * elsewhere.
 */
package settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import text.TutorialTexts
import ui.common.GameBackgroundScaffold

/**
 * 进阶教程页（路由 advanced_tutor）：逐条列出教程标题与正文。
 */
object SettingsPanel {
    @Composable
    fun Content() {
        GameBackgroundScaffold(title = stringResource(R.string.advanced_tutor)) {
            TutorList(Color.White)
        }
    }
}

/**
 * 教程列表（TutorialTexts 的标题与正文一一对应），也用在“教程”弹窗里。
 */
@Composable
fun TutorList(textColor: Color, modifier: Modifier = Modifier.fillMaxSize()) {
    val titles = TutorialTexts.getTutorialTitles()
    val texts = TutorialTexts.getTutorials()
    LazyColumn(modifier, contentPadding = PaddingValues(Dimens.dp16_41), verticalArrangement = Arrangement.spacedBy(Dimens.dp10_38)) {
        // The row count comes from titles, so texts must hold at least as many entries or indexing
        // throws. Any extra texts are never shown.
        items(titles.size) {
            Text(titles[it], color = textColor, style = MaterialTheme.typography.h2)
            Text(texts[it], color = textColor, style = MaterialTheme.typography.h4)
        }
    }
}
