/*
 * Labelled item whose optional action runs on performAction; a null action does nothing.
 */
package app.layout

class ActionItem(val code: Int, val enabled: Boolean, val text: String) {
    var action: (() -> Unit)? = null

    fun performAction() {
        action?.invoke()
    }
}
