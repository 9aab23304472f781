/*
 * Carries an error code, a user-facing message and raw detail text, with value equality over all
 * three fields; a null code hashes as zero.
 */
package asr

class AsrError(
    val code: Int?,
    val message: String,
    val realMsg: String
) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is AsrError && code == other.code && message == other.message && realMsg == other.realMsg
    }

    override fun hashCode(): Int {
        return 31 * (31 * (code?.hashCode() ?: 0) + message.hashCode()) + realMsg.hashCode()
    }

    override fun toString(): String {
        return "UnifiedASRError(code=$code, message=$message, realMsg=$realMsg)"
    }
}
