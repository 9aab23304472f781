/*
 * Receives a recorder's volume readings, encoded audio chunks with an end flag, and error
 * messages.
 */
package app.audio

interface RecordCallback {
    fun onVolume(volume: Double?)

    fun onChunk(data: ByteArray?, length: Long, endFlag: Int)

    fun onError(message: String?)
}
