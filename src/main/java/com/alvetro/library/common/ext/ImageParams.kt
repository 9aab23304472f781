/*
 * Options for saving a bitmap: the file name, the compression format and the quality, with JPEG at
 * quality 100 as the defaults.
 */
package com.alvetro.library.common.ext

import android.graphics.Bitmap

data class ImageParams(
        val prefixName: String? = null,
        val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        val quality: Int = 100
)
