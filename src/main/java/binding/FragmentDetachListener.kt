/*
 * Callback for being told, by tag, that a fragment has detached.
 */
package binding

interface FragmentDetachListener {
    fun onFragmentDetached(tag: String)
}
