package com.bravomex.android.asr.bean

import java.io.Serializable
import v3.c_2

/**
 * Unset fields read as zero or empty, except greyMode, which starts at 3 and data, which starts as
 * null.
 */
class UnifiedASRResponse : Serializable {
    @c_2("status")
    var status: Int = 0

    @c_2("text")
    var text: String = ""

    /**
     * 文件地址
     */
    @c_2("fileURL")
    var fileURL: String = ""

    @c_2("taskId")
    var taskId: String = ""

    @c_2("flag")
    var flag: Int = 0

    /**
     * 回传数据，评测结果的结构
     */
    var data: AscParams? = null

    companion object {

        const val STATUS_SUCCESS = 200

        const val MSG_AUTH = "Auth"

        const val MSG_RECOGNIZE = "Recognize"

        const val MSG_ERROR = "Error"

        const val MSG_START = "Start"
    }

    /**
     * Starts at 3 rather than 0, unlike the other numeric fields.
     */
    @c_2("greyMode")
    var greyMode :Int = 3
    @c_2("sessionId")
    var sessionId :String = ""
    @c_2("msgType")
    var msgType :String = ""
}
