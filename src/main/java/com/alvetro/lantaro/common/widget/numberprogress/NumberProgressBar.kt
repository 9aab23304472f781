package com.alvetro.lantaro.common.widget.numberprogress

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The upgrade's download bar (dialog7.ProgressDialog): a horizontal bar of progress out of max.
 */
class NumberProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal)
