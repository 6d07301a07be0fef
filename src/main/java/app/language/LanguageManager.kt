/*
 * Holds the app's chosen language code as Compose state and keeps it in step with the stored
 * "kllag" value and the resource locale. loadLanguagePreference sets it at startup from stored
 * prefs, the device locale or a zh-TW default, then applies it; until then currentLanguage is
 * empty. showLanguageSelector lets the user pick a language; a change is stored, applied, and
 * followed by AppInit.restart(). Other callers read the code to prefix file names and to choose
 * column and line counts.
 */
package app.language

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.info.AppInit
import app.prefs.KeyValueStore
import app.prefs.dataStore
import app.theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Locale
import ui.button.ActionButton
import ui.button.ButtonColor
import ui.button.GameButton

object LanguageManager {
    /** The form some callers use to reach this object. */
    val instance: LanguageManager get() = this


    /**
     * 支援的語言名稱
     */
    val languageNames = arrayOf("中文", "日本語", "한국어", "English")

    /**
     * 支援的語言代碼
     */
    val languageCodes = arrayOf("zh-TW", "ja", "ko", "en")

    /**
     * 當前語言狀態
     */
    val currentLanguage = mutableStateOf("")

    /**
     * Returns the code, such as "ja", not the display name; the collapsed selector shows this
     * code.
     */
    fun currentDeclaredLanguage(): String = currentLanguage.value

    /**
     * 處理語言選擇事件
     */
    private fun onLanguageSelected(index: Int, expandedFile: MutableState<Boolean>) {
        // Picking the language already in use skips storing and restarting, but the list still
        // collapses.
        if (currentLanguage.value != languageCodes[index]) {
            currentLanguage.value = languageCodes[index]
            KeyValueStore.putString("kllag", currentLanguage.value)
            setLanguage(GameApp.instance, languageCodes[index])
        }
        expandedFile.value = false
    }

    private fun toggleExpanded(expandedFile: MutableState<Boolean>) {
        expandedFile.value = !expandedFile.value
    }

    @Composable
    fun showLanguageSelector() {
        // remember keeps the expanded flag across recompositions; the selector starts collapsed.
        val expandedFile = remember { mutableStateOf(false) }
        when {
            expandedFile.value -> {
                // 展開所有語言按鈕
                languageNames.forEachIndexed { index, name ->
                    GameButton(
                        text = name,
                        color = if (languageCodes[index] == currentLanguage.value) ButtonColor.Orange else ButtonColor.Blue,
                        onClick = { onLanguageSelected(index, expandedFile) })
                }
            }

            else -> {
                // 顯示預設的展開按鈕
                ActionButton(
                    modifier = Modifier.padding(
                        start = Dimens.getDp19_42(),
                        top = Dimens.getDp8_37(),
                        end = Dimens.getDp8_37(),
                        bottom = 0.dp
                    ),
                    onClick = {
                        toggleExpanded(expandedFile)
                    },
                    content = {
                        Text(text = currentDeclaredLanguage())
                    }
                )
            }
        }

    }

    /**
     * 依語系調整檔名
     * zh-TW 維持原名，其他語系加上將橫線換成底線的語系前綴
     */
    fun localizedFileName(fileName: String): String {
        // For example, "ja" with "data.json" gives "ja_data.json", and "zh-TW" returns "data.json"
        // unchanged; an empty or unlisted code reaches the final return and is also unchanged.
        val language = currentLanguage.value
        when (language) {
            languageCodes[0] -> return fileName  // zh-TW
            languageCodes[1],
            languageCodes[2],
            languageCodes[3] -> return "${language.replace("-", "_")}_$fileName"
        }
        return fileName
    }

    /**
     * 根據當前語言決定顯示列數
     */
    fun columns(): Int {
        // Of the codes in languageCodes, only "en" gives two columns.
        return if (isLatinLanguage()) 2 else 1
    }

    suspend fun loadLanguagePreference() {
        val memoryMap = KeyValueStore.cache()
        val prefs = GameApp.instance.dataStore.data.first()
        // Every stored value is turned into a String with toString before it goes into the
        // in-memory map.
        memoryMap.putAll(prefs.asMap().map { it.key.name to it.value.toString() })

        //將 zh-rTW 轉為 zh-TW
        if (KeyValueStore.getString("kllag") == "zh-rTW") {
            // The fixed value can then pass the languageCodes check below instead of being
            // replaced by the device locale.
            KeyValueStore.putString("kllag", "zh-TW")
        }
        // Without this flag, any stored choice is ignored and zh-TW is always used.
        if (GameApp.instance.resources.getBoolean(R.bool.has_google_service)) {
            //判斷是否已經有紀錄
            if (KeyValueStore.getString("kllag").isEmpty() || !languageCodes.contains(
                    KeyValueStore.getString("kllag")
                )
            ) {
                //未設定過紀錄
                //抓取使用者的預設語系，如果有對應國別就使用，沒有則獨立判斷是否為中文(我們使用中文僅設定為繁中zh-TW)
                //要不然還是以繁中為預設
                val language = Locale.getDefault().language  // 語言代碼，如 "zh"、"en"
                val country = Locale.getDefault().country    // 國家代碼，如 "TW"、"US"

                // The loop never breaks, and each code is compared by its part before the hyphen
                // ("zh-TW" gives "zh"). A device language of "ja" matches index 1; "fr" matches
                // nothing and leaves the value unchanged.
                for ((index, code) in languageCodes.withIndex()) {
                    if (language.startsWith(code.split("-")[0])) {
                        currentLanguage.value = languageCodes[index]
                    } else if (language.startsWith("zh")) {
                        currentLanguage.value = languageCodes[0]
                    }
                }
                //判斷若無對應的語系代碼則預設為中文系

                if (currentLanguage.value.isEmpty()) {
                    // An empty value means no match, so zh-TW becomes the default.
                    currentLanguage.value = languageCodes[0]
                }
                //記錄預設判斷結果
                KeyValueStore.putString("kllag", currentLanguage.value)
            } else {
                // The stored code is already known to be in languageCodes.
                currentLanguage.value = KeyValueStore.getString("kllag")
            }
            applyLocale(GameApp.instance, currentLanguage.value)
        } else {
            currentLanguage.value = languageCodes[0]
            applyLocale(GameApp.instance, currentLanguage.value)
        }
    }

    fun isLatinLanguage(): Boolean {
        // "es" and "pt" are not in languageCodes, so only "en" can return true here.
        return when (currentLanguage.value) {
            "en", "es", "pt" -> true
            else -> false
        }
    }

    /**
     * Lines reserved for short labels: Latin-script names run longer and wrap onto a second line.
     */
    fun getTextLines(): Int = if (isLatinLanguage()) 2 else 1

    fun isTraditionalChinese(): Boolean {
        return currentLanguage.value == languageCodes[0]
    }

    fun applyLocale(context: Context, languageCode: String) {
        // "zh-TW" gives Locale("zh", "TW"); "ja" gives Locale("ja").
        val locale = if (languageCode.contains("-")) {
            val (lang, country) = languageCode.split("-")
            Locale(lang, country)
        } else {
            Locale(languageCode)
        }

        // After this, Locale.getDefault returns the app's language, not the device's, for the rest
        // of the process.
        Locale.setDefault(locale)

        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        // Later resource lookups through this context resolve in the new locale.
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    fun setLanguage(context: Context, languageCode: String) {
        applyLocale(context, languageCode)

        // The delay runs on the global scope, so the click handler returns at once;
        // AppInit.restart() runs 500 ms later.
        GameApp.globalScope.launch {
            delay(500)
            AppInit.restart()
        }
    }
}
