/*
 * Configures LogUploader with the device and user details attached to uploaded logs and with two
 * endpoints, one for tokens and one for data. Both URLs use the API base URL from ApiConfig when
 * it is set, otherwise a fixed host. Both also use a repository name that depends on whether the
 * build is debuggable.
 */
package app.log2

import android.app.Application
import android.os.Build

import account.AccountCenter
import app.config2.ApiConfig
import app.util6.AppText
import com.alvetro.library.coremodel.util.AppConfig
import jlog.LogUploadConfig
import jlog.LogUploadInfo
import jlog.LogUploader

object LogInitializer {

    private fun buildTokenUrl(): String {
        // With a debuggable build and no configured base URL, the host gets a 'dev.' prefix. A
        // configured base URL is used as given, so it must end with '/' for the path to join.
        val envPrefix =
            if (AppConfig.isDebuggable()) "dev." else ""
        // The host is the API base URL setting (ApiConfig), else the environment's.
        return String.format(
            "%sapi/users/log/tokens?method=POST&repo=%s",
            ApiConfig.getApiBaseUrl() ?: String.format("https://%sreader.example/", envPrefix), repoName()
        )

    }

    private fun buildPipelineUrl(): String {
        return String.format("%sv2/streams/%s/data", ApiConfig.getApiBaseUrl() ?: "https://nb-pipeline.qiniuapi.com/", repoName())
    }

    private fun repoName(): String {
        return if (AppConfig.isDebuggable()) {
            "ggr_android_dev"
        } else {
            "ggr_android"
        }
    }

    fun init(app: Application) {
        val uploadConfig = LogUploadConfig()
        val uploadInfo = LogUploadInfo()
        val userId: String? = AccountCenter.instance.userId
        // A signed-out user is sent as an empty user id.
        uploadInfo.setUserId(if (userId != null) userId else "")
        uploadInfo.setDeviceId(
            AppText.identifyId
        )
        uploadInfo.setDeviceModel(Build.MANUFACTURER + " " + Build.MODEL)
        uploadInfo.setOsVersion(Build.VERSION.RELEASE)
        uploadInfo.setAppName("StoryReader")
        uploadInfo.setPlatform("Android")
        uploadInfo.setAppVersion(AppConfig.getVersionName())
        uploadInfo.setTokenUrl(buildTokenUrl())
        uploadInfo.setUploadUrl(buildPipelineUrl())
        uploadConfig.setUploadInfo(uploadInfo)
        LogUploader.init(app, uploadConfig)

        LogUploader.setDebug(AppConfig.isDebuggable())
        LogUploader.setVerbose(false)

    }
}
