/*
 * Serializable data class of the three login values typ, u and p, with value equality and copy.
 */
package com.alvetro.library.coremodel.http.data

import java.io.Serializable

data class LoginParamEntity(var typ: String, var u: String, var p: String) : Serializable
