/*
 * Describes one menu button as lambdas for its title, icon, red-dot flag and click action.
 */
package app.setting

import com.pelsalio.chuanqirensheng.R

data class SettingItem(
    val name: () -> String,
    val icon: () -> Int = { R.drawable.menu_info },
    val redIcon: () -> Boolean = { false },
    val action: () -> Unit
)
