package com.alvetro.library.parentcenter

import android.graphics.Color

/**
 * hintColor defaults to #B3B3B3 as an ARGB int. iconRes (the row's icon) and hintColor are fixed
 * after construction.
 */
class TextFieldConfig(
    var title: String,
    var hint: String,
    var isRequired: Boolean,
    val iconRes: Int,
    var isEnabled: Boolean = true,
    val hintColor: Int = Color.parseColor("#B3B3B3")
)
