/*
 * Drives a CMB payment through the CMB SDK and turns its callback into a result for
 * PaymentActivity. a(credentialData) validates the credential, creates the API client and sends
 * the pay request. a(intent) later hands an incoming intent to that client, which calls back
 * onResp. a() destroys the SDK instance. a(intent) returns false until a(credentialData) has
 * created the client.
 */
package com.pingplusplus.android

import android.content.Intent
import cmbapi.CMBApi
import cmbapi.CMBApiFactory
import cmbapi.CMBEventHandler
import cmbapi.CMBRequest
import cmbapi.CMBResponse
import java.net.URLEncoder
import org.json.JSONException
import org.json.JSONObject

/**
 * 招商银行支付
 */
internal class CmbPayHandler(private var activity: PaymentActivity) : PopupManager,
    CMBEventHandler {
    private var api: CMBApi? = null

    override fun a() {
        CMBApiFactory.destroyCMBAPI()
    }

    /**
     * Sends the SDK's code and message on as a JSON string, e.g. {"respCode":8,"respMsg":"..."},
     * and maps code 0 to success, 8 to cancel, -1 and -2 to fail, and anything else to unknown.
     */
    override fun onResp(resp: CMBResponse) {
        val extraMsgObj = JSONObject()
        extraMsgObj.put("respCode", resp.respCode)
        extraMsgObj.put("respMsg", resp.respMsg)
        val extraMsg = extraMsgObj.toString()

        val result: String
        val errorMsg: String
        when (resp.respCode) {
            0 -> {
                result = "success"
                errorMsg = ""
            }
            8 -> {
                result = "cancel"
                errorMsg = "user_cancelled"
            }

            -1, -2 -> {
                result = "fail"
                errorMsg = "channel_returns_fail"
            }
            9 -> {
                result = "unknown"
                errorMsg = "unknown"
            }
            else -> {
                result = "unknown"
                errorMsg = "unknown"
            }
        }
        activity.a(result, errorMsg, extraMsg)
    }

    override fun a(credentialData: JSONObject) {
        val channelVersion = credentialData.optString("channelVersion")
        if (channelVersion == null) {
            activity.a("fail", "invalid_credential", "字段 channelVersion 不存在")
            return
        } else if (channelVersion != "2.0") {
            activity.a("fail", "invalid_credential", "仅支持招行 2.0 版本")
            return
        }
        val jsonRequestData = credentialData.getString("jsonRequestData")
        val reqJSON: JSONObject
        try {
            reqJSON = JSONObject(jsonRequestData)
        } catch (e: JSONException) {
            activity.a(
                "fail", "invalid_credential", "jsonRequestData 不是 JSON 字符串"
            )
            return
        }

        if (!reqJSON.has("reqData") || reqJSON.get("reqData") !is JSONObject) {
            activity.a(
                "fail", "invalid_credential",
                "jsonRequestData[reqData] 不存在或不是 key-value 键值对"
            )
            return
        }
        val reqBody = reqJSON.getJSONObject("reqData")
        if (!reqBody.has("branchNo") || !reqBody.has("merchantNo")) {
            activity.a(
                "fail", "invalid_credential",
                "jsonRequestData[reqData] 不包含 branchNo 或 merchantNo 字段"
            )
            return
        }
        // The app ID is the two fields joined together, e.g. branchNo "0755" and merchantNo
        // "000123" give "0755000123".
        val appID = reqBody.getString("branchNo") + reqBody.getString("merchantNo")
        api = CMBApiFactory.createCMBAPI(activity, appID)

        // The raw JSON text is URL-encoded so it can travel as a form value inside requestData.
        val encode = URLEncoder.encode(jsonRequestData, "utf-8")
        val cmbRequest = CMBRequest().apply {
            requestData = "charset=utf-8&jsonRequestData=$encode"
        }

        PingppLog.d("Pingpp.cmbPayMethod: ${Pingpp.cmbPayMethod}; .method: ${Pingpp.cmbPayMethod.method}")
        // Bit test that is true when the configured method contains every bit of APP_ONLY; this
        // test and the H5 test are independent, so a method carrying both bits sets both targets.
        if (Pingpp.cmbPayMethod.method and Pingpp.CmbPayMethod.APP_ONLY.method == Pingpp.CmbPayMethod.APP_ONLY.method) {
            // APP-ONLY
            cmbRequest.CMBJumpAppUrl = "cmbmobilebank://CMBLS/FunctionJump?action=gofuncid&funcid=200013&serverid=CMBEUserPay&requesttype=post&cmb_app_trans_parms_start=here"
        }
        if (Pingpp.cmbPayMethod.method and Pingpp.CmbPayMethod.H5_ONLY.method == Pingpp.CmbPayMethod.H5_ONLY.method) {
            // H5-ONLY
            cmbRequest.CMBH5Url = if (!Pingpp.cmbEnvTest) {
                "https://netpay.cmbchina.com/netpayment/BaseHttp.dll?H5PayJsonSDK"
            } else {
                if (Pingpp.cmbEnvTestUrl == null)
                    "http://121.15.180.66:801/netpayment/BaseHttp.dll?H5PayJsonSDK"
                else
                    Pingpp.cmbEnvTestUrl
            }
            cmbRequest.isShowNavigationBar = true
        }
        cmbRequest.method = "pay"

        // Relies on api having been assigned above; the returned flag is only logged.
        val opened = this.api!!.sendReq(cmbRequest)
        PingppLog.d("CMBApi.sendReq: $opened")
    }

    override fun a(intent: Intent?): Boolean {
        if (intent == null) {
            return false
        }

        return api?.handleIntent(intent, this) ?: false
    }
}
