package option

/**
 * One player option: category (4 = player), name and value, e.g. (4, "enable-accurate-seek", 1).
 */
class VideoOption(val category: Int, val name: String, val value: Long) {
    constructor(category: Int, name: String, value: Int) : this(category, name, value.toLong())
}
