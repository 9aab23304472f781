/*
 * Serializable wrapper holding one read-only URL string.
 */
package com.alvetro.library.coremodel.http.data

import java.io.Serializable

class WechatOneMessage(val url: String) : Serializable
