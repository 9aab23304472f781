/*
 * Immutable sets of type-handling flags, built only through the companion constants and
 * withFlexible. getForVariance picks a replacement set according to variance. inVariant and
 * invariant default to fallback, so every constant answers every variance with its fallback, or
 * with itself when fallback is null.
 */
package app.typeinfo

import kotlin.reflect.jvm.internal.impl.types.Variance

/**
 * Flags describing how a type is handled, with optional replacements depending on the variance.
 */
class TypeFlags private constructor(
  val nullable: Boolean = true,
  val flexible: Boolean = true,
  val notNull: Boolean = false,
  private val raw: Boolean = false,
  private val dynamic: Boolean = false,
  private val fallback: TypeFlags? = null,
  val recursive: Boolean = true,
  private val inVariant: TypeFlags? = fallback,
  private val invariant: TypeFlags? = fallback
) {

  /**
   * For example, NOT_NULL.getForVariance(INVARIANT) gives its inner set, with notNull true and
   * fallback DEFAULT, while DEFAULT returns itself for any variance.
   */
  fun getForVariance(effectiveVariance: Variance): TypeFlags {
    return when (effectiveVariance) {
      Variance.IN_VARIANCE -> {
        if (inVariant != null) {
          inVariant
        } else {
          this
        }
      }
      Variance.INVARIANT -> {
        if (invariant != null) {
          invariant
        } else {
          this
        }
      }
      else -> if (fallback != null) fallback else this
    }
  }

  /**
   * Copies every field except flexible, which is forced to true; the fallback and variance sets
   * are shared with the original, not copied.
   */
  fun withFlexible(): TypeFlags {
    return TypeFlags(
      nullable = nullable,
      flexible = true,
      notNull = notNull, raw = raw, dynamic = dynamic,
      fallback = fallback,
      recursive = recursive, inVariant = inVariant, invariant = invariant

    )
  }

  companion object {
    @JvmField
    val DEFAULT = TypeFlags()
    @JvmField
    val FLEXIBLE = TypeFlags(flexible = true)
    @JvmField
    val WITH_FALLBACK = TypeFlags(nullable = false, flexible = false, fallback = DEFAULT)

    @JvmField
    val FLEXIBLE_WITH_FALLBACK = TypeFlags(nullable = false, fallback = DEFAULT)
    @JvmField
    val RAW_WITH_FALLBACK = TypeFlags(raw = true, fallback = DEFAULT)
    @JvmField
    val RAW = TypeFlags(raw = true, fallback = DEFAULT, recursive = false)
    @JvmField
    val NOT_NULL = TypeFlags(nullable = false, flexible = false, notNull = true, fallback = TypeFlags(notNull = true, fallback = DEFAULT))
  }
}
