/*
 * Records the code and message of a FormatErrorException passed to accept; any other item leaves
 * the last values, which start as 0 and an empty string.
 */
package com.alvetro.library.coremodel.util

import com.alvetro.library.coremodel.http.adapter.FormatErrorException
import io.reactivex.functions.Consumer

open class ErrorInfoConsumer<T> : Consumer<T> {
    private var code: Int? = 0
    private var message = ""
    fun getCode(): Int? {
        return code
    }

    override fun accept(t: T) {
        if (t != null && t is FormatErrorException) {
            code = t.error.code
            message = t.error.msg
        }
    }

    fun getMessage(): String {
        return message
    }
}
