/*
 * Process-wide mutable flag that stays false until a caller sets it.
 */
package settings

object FlagStore {
var testModeEnabled = false
}
