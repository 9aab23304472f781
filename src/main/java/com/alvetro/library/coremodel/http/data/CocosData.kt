package com.alvetro.library.coremodel.http.data

import java.io.Serializable

/**
 * One key/value pair that the cocos games store (table `CocosData`, key column `row_key`).
 */
class CocosData : Serializable {
    var key: String = ""
    var value: String? = null
}
