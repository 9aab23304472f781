/*
 * Carries a single nullable string configuration value.
 */
package com.alvetro.library.coremodel.http.data

class SecretConfigEntity {
    var tx_zhiling_ggr_android: String? = ""
}
