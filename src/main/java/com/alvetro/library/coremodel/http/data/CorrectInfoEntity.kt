package com.alvetro.library.coremodel.http.data

/**
 * The recording of one word read again after the lesson (correction).
 */
class CorrectInfoEntity {
    var recordResult: EvalResult? = null
}
