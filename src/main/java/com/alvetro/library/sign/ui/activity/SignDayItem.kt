/*
 * One selectable day in the list; isChecked is a var so the activity can move the selection in
 * place.
 */
package com.alvetro.library.sign.ui.activity

data class SignDayItem(val signCount: Int, var isChecked: Boolean) {
    override fun toString(): String = "TestSevenBean(signCount=$signCount, isChecked=$isChecked)"
}
