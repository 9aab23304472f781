/*
 * Gson-serializable error model holding a numeric code and a message, where the message is read
 * from either a msg or an err JSON key.
 */
package com.alvetro.lib_coroutineretrofitadapter

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 *
 * 统一网络异常模型
 */
class CoroutineError : Serializable {
    var code = 0

    /**
     * 兼容 msg 和 err 两种字段名
     */
    @SerializedName(value = "msg", alternate = ["err"])
    var msg = ""

    override fun toString(): String {
        return "CoroutineError{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}'
    }
}
