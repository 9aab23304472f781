package com.alvetro.library.coremodel.http.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 进度
 */
@Parcelize
data class Progress(var all: Int, var done: Int) : Parcelable
