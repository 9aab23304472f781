/*
 * Immutable record of a finished upload: a nullable path plus non-null date, app, device and
 * platform strings.
 */
package com.alvetro.library.coremodel.http.data

data class QiNiuUploadFinish(val path: String?, val date: String, val app: String, val device: String, val platform: String)
