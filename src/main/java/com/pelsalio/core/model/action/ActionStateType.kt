/*
 * The kinds of action state a Role appends to its states list.
 */
package com.pelsalio.core.model.action

enum class ActionStateType {
    Normal, DoAttack, BeingAttack, BeingHeal, BeingBuff, DoSkill, Summon, Dispel, Environment, Death, Jump,
}
