/*
 * Boolean check through test(); AlwaysFalse is a singleton returning false.
 */
package app.condition

interface Condition2 {
    fun test(): Boolean

    object AlwaysFalse : Condition2 {
        override fun test(): Boolean {
            return false
        }
    }
}
