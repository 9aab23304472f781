/*
 * Receives the outcome of one transmitted frame: a response or an error.
 */
package com.alvetro.library.coremodel.voiceevalution.unified

interface UnifiedTransmitCallBack {
    fun onSuccess(resp: UnifiedSOEResponse)
    fun onError(error: UnifiedSOEError)
}
