/*
 * Holds one nullable campaign id, which @Keep keeps through code shrinking.
 */
package com.alvetro.library.sign.bean.req

import androidx.annotation.Keep

@Keep
data class SignReq(val campaignId: String?)
