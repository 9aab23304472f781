package com.alvetro.library.coremodel.http.data

/**
 * A generic class that holds a value with its loading status.
 */
sealed class Result<out R> {

    data class Success<out T>(val data: T) : Result<T>()
    /**
     * Both fields are optional, and code is a var so it can be set after construction.
     */
    data class Error(
        val exception: Exception? = null,
        var code: Int? = null
    ) : Result<Nothing>()

    object Loading : Result<Nothing>()

    /**
     * Error prints only its exception, and code is left out.
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            Loading -> "Loading"
        }
    }

}
