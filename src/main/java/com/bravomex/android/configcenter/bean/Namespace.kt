package com.bravomex.android.configcenter.bean

import com.google.gson.annotations.Expose

/**
 * One namespace of key-value configuration. action is SAVE, DELETE or NOT_MODIFIED; a fetch sends
 * the name, version and entityTag it holds, not the configuration itself.
 */
data class Namespace(
    @Expose val name: String?,
    @Expose var action: String?,
    @Expose var version: String?,
    @Expose var entityTag: String?,
    val configuration: Map<String, String>?
)
