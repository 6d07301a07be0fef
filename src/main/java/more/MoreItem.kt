/*
 * Holds one menu entry: label, action, icon key, lock and badge checks.
 */
package more

data class MoreItem(
    val name: String,
    val route: () -> Unit,
    val icon: String,
    val unlock: () -> Boolean = { true },
    val red: () -> Boolean = { false },
)
