package app.descriptor

import lk.a0_2

/**
 * Plain class, so equals compares identity, not type and flag.
 */
class NullableType(val type: a0_2, val isNullable: Boolean) {

}
