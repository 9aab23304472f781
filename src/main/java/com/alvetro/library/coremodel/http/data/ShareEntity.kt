package com.alvetro.library.coremodel.http.data

/**
 * What is shared and where to (smallest form for the share event's platform name; the network
 * part owns the full entity).
 */
class ShareEntity {
    enum class PlateForm {
        WX_FRIEND, WX_CIRCLE
    }
}
