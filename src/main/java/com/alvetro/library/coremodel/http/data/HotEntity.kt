package com.alvetro.library.coremodel.http.data

import java.io.Serializable

/**
 * /api/hot: the hot modules of the library page.
 */
class HotEntity : Serializable {
    var modules: List<MeldaTra>? = null
}
