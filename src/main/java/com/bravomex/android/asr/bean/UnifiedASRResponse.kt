/*
 * Serializable response bean mapped to JSON by Gson: status, text, file address, task and session
 * ids, a message type, and an optional evaluation result in data.
 */
package com.bravomex.android.asr.bean

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class UnifiedASRResponse : Serializable {
    @SerializedName("status")
    var status: Int = 0

    @SerializedName("text")
    var text: String = ""

    /**
     * 文件地址
     */
    @SerializedName("fileURL")
    var fileURL: String = ""

    @SerializedName("taskId")
    var taskId: String = ""

    @SerializedName("flag")
    var flag: Int = 0

    /**
     * 回传数据，评测结果的结构
     */
    var data: AscParams? = null

    /**
     * Shared constants: one success status code and four message-type names.
     */
    companion object {

        const val STATUS_SUCCESS = 200

        const val MSG_AUTH = "Auth"

        const val MSG_RECOGNIZE = "Recognize"

        const val MSG_ERROR = "Error"

        const val MSG_START = "Start"
    }

    /**
     * Keeps 3 unless the parsed JSON sets greyMode.
     */
    @SerializedName("greyMode")
    var greyMode :Int = 3
    @SerializedName("sessionId")
    var sessionId :String = ""
    /**
     * Meant to hold one of the MSG_ names above.
     */
    @SerializedName("msgType")
    var msgType :String = ""
}
