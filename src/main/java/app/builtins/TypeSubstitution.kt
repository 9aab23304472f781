package app.builtins

import dj.c_2
import lk.u0_2

/**
 * Builds a substitution that maps each declared type parameter of [from]
 * to the default type of the matching declared type parameter of [to].
 */
public fun createSubstitution(from: c_2, to: c_2): u0_2 {
    val args = from.l().size
    val parameters = to.l().size
    // Parameters pair by position, and zip drops any past the length of the shorter list.
    return u0_2.a_2.d(
        u0_2.c,
        from.l().map { it.g() }.zip(to.l().map { pk.a_2.a(it.k()) }).toMap(),
        false,
        2,
        null
    )
}
