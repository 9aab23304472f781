/*
 * Collects speech evaluation settings in a mutable Builder and freezes them into read-only
 * properties when build passes the Builder to the constructor. The constructor reads each value
 * once through the Builder's getters, so setter calls made after build do not change a config
 * already built. Setters return the Builder so calls can be chained before build.
 */
package speech.eval

import org.json.JSONObject

class SpeechEvalConfig(builder: Builder) {
	val subject: String = builder.getSubject()

	val refText: String = builder.getRefText()

	val recognizeType: String = builder.getRecognizeType()

	val saveFileName: String = builder.getSaveFileName()

	val vadEnabled: Boolean = builder.isVadEnabled()

	val authorization: String = builder.getAuthorization()

	val sessionId: String = builder.getSessionId()

	val extra: String = builder.getExtra()

	val timeout: Int = builder.getTimeout()

	/**
	 * Holds the same JSONObject instance as the Builder, so changing that object after build also
	 * changes this config.
	 */
	val cocosParam: JSONObject = builder.getCocosParam()

	class Builder {
		private var subject: String = ""

		private var refText: String = ""

		private var recognizeType: String = ""

		private var saveFileName: String = ""

		private var vadEnabled: Boolean = false

		private var authorization: String = ""

		private var sessionId: String = ""

		private var extra: String = ""

		// Starts at -1 until setTimeout is called, and nothing here checks or clamps the value.
		private var timeout: Int = -1

		// Each Builder starts with its own empty JSONObject, so cocosParam is never null.
		private var cocosParam: JSONObject = JSONObject()

		fun setAuthorization(authorization: String): Builder {
			this.authorization = authorization
			return this
		}

		fun build(): SpeechEvalConfig {
			return SpeechEvalConfig(this)
		}

		fun setCocosParam(cocosParam: JSONObject): Builder {
			this.cocosParam = cocosParam
			return this
		}

		// Accepts null and stores an empty string instead, unlike the other String setters, which
		// take only non-null values.
		fun setExtra(extra: String?): Builder {
			this.extra = extra ?: ""
			return this
		}

		fun getAuthorization(): String {
			return authorization
		}

		fun getCocosParam(): JSONObject {
			return cocosParam
		}

		fun getExtra(): String {
			return extra
		}

		fun isVadEnabled(): Boolean {
			return vadEnabled
		}

		fun getRecognizeType(): String {
			return recognizeType
		}

		fun getRefText(): String {
			return refText
		}

		fun getSaveFileName(): String {
			return saveFileName
		}

		fun getSessionId(): String {
			return sessionId
		}

		fun getSubject(): String {
			return subject
		}

		fun getTimeout(): Int {
			return timeout
		}

		fun setVadEnabled(vadEnabled: Boolean): Builder {
			this.vadEnabled = vadEnabled
			return this
		}

		fun setRecognizeType(recognizeType: String): Builder {
			this.recognizeType = recognizeType
			return this
		}

		fun setRefText(refText: String): Builder {
			this.refText = refText
			return this
		}

		fun setSaveFileName(saveFileName: String): Builder {
			this.saveFileName = saveFileName
			return this
		}

		fun setSessionId(sessionId: String): Builder {
			this.sessionId = sessionId
			return this
		}

		fun setSubject(subject: String): Builder {
			this.subject = subject
			return this
		}

		fun setTimeout(timeout: Int): Builder {
			this.timeout = timeout
			return this
		}
	}
}
