/*
 * Wraps a string value as one case of the SealedValue hierarchy.
 */
package app.descriptor

class StringConstant(val value: String) : SealedValue()
