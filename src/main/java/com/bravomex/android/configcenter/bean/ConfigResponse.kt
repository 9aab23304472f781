package com.bravomex.android.configcenter.bean

/**
 * The config center's answer: code 0 with the project's namespaces.
 */
data class ConfigResponse(val code: Int, val data: Data?)
