/*
 * Mutable, non-null mobile and code pair that @Parcelize makes Parcelable.
 */
package com.alvetro.library.coremodel.http.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class BindEntity(var mobile: String, var code: String) : Parcelable
