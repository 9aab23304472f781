/*
 * Provides the single stateless null case of the SealedValue hierarchy.
 */
package app.descriptor

object NullConstant : SealedValue()
