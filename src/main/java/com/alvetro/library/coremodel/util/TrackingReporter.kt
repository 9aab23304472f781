/*
 * Sends an activation report with the device's IMEI, OAID and an identify id through the API
 * service. It retries on failure, and success or failure is only logged.
 */
package com.alvetro.library.coremodel.util

import app.di.ApiService
import app.di.ServiceHub
import app.http.RxLoading
import app.log.Logger
import app.util6.AppText

object TrackingReporter {
    fun reportActivation() {
        val imei = AppText.getImei()
        // A missing OAID or id becomes an empty string, so the map never holds null.
        val oaid = AppText.oaid.orEmpty()
        val mapParams = HashMap<String, String>()
        // This device's id, the one the log upload sends too.
        val amplitudeDeviceId: String = AppText.identifyId.orEmpty()
        mapParams["imei"] = imei
        mapParams["oaid"] = oaid
        mapParams["amplitudeDeviceId"] = amplitudeDeviceId
        ServiceHub.getLazyInstance().getService(ApiService::class.java)
            .activateTracking(mapParams)
            .compose(RxLoading.Transformers.loadingTransformer(false))
            .retry(3L)
            .subscribe({ response: Unit? ->
                Logger.debug(
                    "AppApplicationProxy",
                    "[postTrackingActivate] success imei:$imei,oaid:$oaid"
                )
            }) { throwable: Throwable? ->
                Logger.debug(
                    "AppApplicationProxy",
                    "[postTrackingActivate] error imei:$imei,oaid:$oaid"
                )
            }
    }
}
