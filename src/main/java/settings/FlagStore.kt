package settings

/**
 * Top-level mutable flag shared by the whole process; starts false.
 */
var enabled = false
