/*
 * Settable battle switches; the damage processor reads attack100, defense100 and unbreakable.
 */
package com.pelsalio.core.debug

/**
 * 战斗调试开关
 */
interface CoreDebugConfig {
    var attack100: Boolean
    var defense100: Boolean
    var dodge100: Boolean
    var easySkill: Boolean
    var fatal100: Boolean
    var hp100: Boolean
    var singleStep: Boolean
    var unbreakable: Boolean
}
