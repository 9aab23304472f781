/*
 * Keeps a splash-shown flag on one shared instance returned by getInstance.
 */
package app.dialogs

class SwitchState {
    var hasShowSplash:Boolean = false

    companion object {
        private val  instance = SwitchState()
        fun getInstance() = instance
    }
}
