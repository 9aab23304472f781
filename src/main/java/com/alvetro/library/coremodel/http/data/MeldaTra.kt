package com.alvetro.library.coremodel.http.data

import java.io.Serializable

/**
 * One hot module of /api/hot (HotEntity.modules): a titled row of "banners" or "books", laid out
 * by symbolType (e.g. "column"), with an optional "more" link.
 */
class MeldaTra : Serializable {
    var ttl: String? = null
    var type: String? = null
    var symbolType: String? = null
    var more: String? = null
    var contents: List<Content>? = null

    /**
     * A book or banner of a module; target is the link a banner opens.
     */
    class Content : BookEntity() {
        var target: String? = null
        var labelImg: String? = null
        var label: Label? = null
    }

    class Label : Serializable {
        var bgColor: String? = null
        var text: String? = null
    }
}
