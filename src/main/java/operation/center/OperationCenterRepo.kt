/*
 * Turns OperationApi calls into suspend functions that return plain values. Each function
 * suspends, launches a coroutine in the caller's context, and resumes exactly once in every
 * branch. Failed calls and missing data become null or false. The update check keeps, for each
 * resource, the last server time and the date it last reported a change in PreferenceStore, under
 * keys built from the prefixes below.
 */
package operation.center

import app.di.ServiceHub
import app.log.Logger
import app.net.ApiResult
import app.util6.PreferenceStore
import com.blankj.utilcode.util.TimeUtils
import com.alvetro.library.module_operationcenter.OperationBannerEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object OperationCenterRepo {

	/**
	 * 获取Banner区域Operation Center运营资源
	 */
	suspend fun fetchBannerResource(resourceId: String) = suspendCoroutine<OperationBannerEntity?> {

		CoroutineScope(it.context).launch {
			val service = ServiceHub.lazyInstance.getService(OperationApi::class.java)
			val result = service.fetchBanner(resourceId)
			if (result is ApiResult.Success) {
				result.body.data?.let { resource ->
					resource.contents.forEach { item ->
						item.type = resourceId
						// image addresses without the ".png" ending get the phone variant suffix
						val image = item.image
						if (image != null && !image.endsWith(".png")) {
							// For example, "banner/a" becomes "banner/a-phone.png".
							item.image += "-phone.png"
						}
					}
					it.resume(resource)
				} ?: it.resume(null)
			}else {
				it.resume(null)
			}
		}
	}

	/**
	 * 判断运营资源库中资源是否更新
	 */
	suspend fun isResourceUpdated(resourceId: String) = suspendCoroutine<Boolean> {
		CoroutineScope(it.context).launch {
			val service = ServiceHub.lazyInstance.getService(OperationApi::class.java)
			val result = service.fetchLatestTime(resourceId)
			if (result is ApiResult.Success) {
				result.body.data?.let { data ->
					val newUpdateTime = data.latestTime
					// The first check for a resource reads "", so it counts as updated unless the
					// server time is also "".
					val oldUpdateTime = PreferenceStore.getPrefs().getString(KEY_OPERATION_UPDATE_TIME_PREFIX + resourceId, "")
					// The new time is saved before the comparison, so the next call compares
					// against it.
					PreferenceStore.getPrefs().edit().putString(KEY_OPERATION_UPDATE_TIME_PREFIX + resourceId, newUpdateTime).apply()
					// When no date is stored, the default is now, which counts as today.
					val date = PreferenceStore.getPrefs().getLong(KEY_OPERATION_UPDATE_TIME_DATE_PREFIX + resourceId, System.currentTimeMillis())
					// For example, if the time is unchanged and a change was already reported
					// today, the result is false. On the next day the same time returns true and
					// the date is reset.
					if (oldUpdateTime == newUpdateTime && TimeUtils.isToday(date)) {
						Logger.warn(TAG, "$resourceId not update")
						it.resume(false)
					} else {
						// The date is refreshed only when an update is reported.
						PreferenceStore.getPrefs().edit()
							.putLong(KEY_OPERATION_UPDATE_TIME_DATE_PREFIX + resourceId, System.currentTimeMillis()).apply()
						Logger.warn(TAG, "$resourceId has update")
						it.resume(true)
					}
				}?: it.resume(false)

			} else {
				it.resume(false)
			}
		}
	}

	private const val TAG = "OperationCenterRepo"
	private const val KEY_OPERATION_UPDATE_TIME_PREFIX = "operation_update_time_prefix_"
	private const val KEY_OPERATION_UPDATE_TIME_DATE_PREFIX = "operation_update_time_date_prefix_"
}
