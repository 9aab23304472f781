package com.bravomex.android.configcenter.bean

import com.google.gson.annotations.Expose

/**
 * A project's configuration. The exposed fields are what a fetch sends back to the server.
 */
data class Data(
    @Expose val namespaces: MutableList<Namespace>?,
    @Expose val projectName: String?,
    @Expose val version: String?
)
