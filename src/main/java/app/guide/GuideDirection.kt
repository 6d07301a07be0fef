/*
 * Lists the three hand placements a guide hint can use.
 */
package app.guide

/**
 * 引导提示的手势位置：手在文字上方、下方，或没有手。
 */
enum class GuideDirection {
    UP_HAND,
    DOWN_HAND,
    NO_HAND,
}
