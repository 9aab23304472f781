package com.alvetro.library.coremodel.http.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 服务端错误响应体：{"code": 业务码, "msg"/"err": 提示}
 * (read by RxErrorHandlingCallAdapterFactory and carried by FormatErrorException)
 */
class ServerErrorEntity : Serializable {
    var code = 0

    @SerializedName(value = "msg", alternate = ["err"])
    var msg: String = ""

    override fun toString(): String {
        return "ServerErrorEntity{code=$code, msg='$msg'}"
    }
}
