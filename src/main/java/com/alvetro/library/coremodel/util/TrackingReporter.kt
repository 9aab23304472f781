package com.alvetro.library.coremodel.util

import app.bootstrap.AmplitudeConfig
import app.di.ApiService
import app.di.ServiceHub
import app.http.RxLoading
import app.log.Logger
import app.util6.AppText

object TrackingReporter {
    /**
     * The values are read once and reused in both log lines. Success and failure are only logged,
     * so callers never learn the outcome.
     */
    fun reportActivation() {
        val imei = AppText.getImei()
        val oaid = AppText.getOaid()
        val mapParams = HashMap<String, String>()
        val amplitudeDeviceId: String = AmplitudeConfig.getAmplitudeAppKey()
        mapParams["imei"] = imei
        mapParams["oaid"] = oaid
        mapParams["amplitudeDeviceId"] = amplitudeDeviceId
        ServiceHub.getLazyInstance().getService(ApiService::class.java)
            .activateTracking(mapParams)
            .b(RxLoading.Transformers.loadingTransformer(false))
            .y(3L)
            .E({ response: Unit? ->
                Logger.d(
                    "AppApplicationProxy",
                    "[postTrackingActivate] success imei:$imei,oaid:$oaid"
                )
            }) { throwable: Throwable? ->
                Logger.d(
                    "AppApplicationProxy",
                    "[postTrackingActivate] error imei:$imei,oaid:$oaid"
                )
            }
    }
}
