/*
 * Roots a sealed hierarchy of constant values that NullConstant and StringConstant extend.
 */
package app.descriptor

sealed class SealedValue
