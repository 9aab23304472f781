package com.alvetro.library.common.ext

/**
 * How a fragment's view binding is made: bound to the fragment's view, or inflated anew.
 */
enum class Method {
    BIND,
    INFLATE
}
