/*
 * Exception that carries a server error entity, which can be reassigned through error.
 */
package com.alvetro.library.coremodel.http.adapter

import com.alvetro.library.coremodel.http.data.ServerErrorEntity

class FormatErrorException(var error: ServerErrorEntity) : Exception()
