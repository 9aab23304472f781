package app.text

/**
 * Replaces every character that is not a Unicode letter or digit with `_`.
 */
object NameSanitizer {
    /**
     * Each non-matching character becomes one `_`, so "a b.c" yields "a_b_c".
     */
    private val pattern = Regex("[^\\p{L}\\p{Digit}]")

    /**
     * Replace every non letter/digit character with `_`.
     */
    @JvmStatic
    fun sanitize(name: String): String = name.replace(pattern, "_")
}
