/*
 * Picks the base URL for each of four service keys and returns them as a map from buildUrlMap. The
 * companion keeps fixed key names and per-environment URLs in private fields, which are read only
 * through its getters. buildUrlMap first checks the system property through getApiBaseUrl and
 * returns early when it is present. Otherwise it reads AppConfig's dev, rc and fat flags to choose
 * the URLs for jlgl_api and jlgl_api2. The other and mock keys keep fixed URLs, and getServiceKey
 * points lookups at jlgl_api.
 */
package app.config2

import com.alvetro.library.coremodel.util.AppConfig

/**
 * 接口域名配置
 */
public open class ApiConfig {

    companion object {

        fun getDevGgrBaseUrl(): String {
            return devGgrBaseUrl
        }

        fun getDevBaseUrl(): String {
            return devBaseUrl
        }

        fun getFatGgrBaseUrl(): String {
            return fatGgrBaseUrl
        }

        fun getFatBaseUrl(): String {
            return fatBaseUrl
        }

        fun getGgrBaseUrl(): String {
            return ggrBaseUrl
        }

        fun getProdBaseUrl(): String {
            return prodBaseUrl
        }

        fun getRcGgrBaseUrl(): String {
            return rcGgrBaseUrl
        }

        fun getRcBaseUrl(): String {
            return rcBaseUrl
        }

        fun getJlglApiKey(): String {
            return jlglApiKey
        }

        fun getJlglApi2Key(): String {
            return jlglApi2Key
        }

        fun getMockApiKey(): String {
            return mockApiKey
        }

        fun getMockBaseUrl(): String {
            return mockBaseUrl
        }

        fun getOtherApiKey(): String {
            return otherApiKey
        }

        fun getBaiduUrl(): String {
            return baiduUrl
        }

        /**
         * The one API base URL setting: the Java system property app.api.baseUrl (for example
         * http://127.0.0.1:8360/, the stand-in server). When it is set, every key maps to it.
         */
        const val BASE_URL_PROPERTY = "app.api.baseUrl"

        /**
         * The property is read again on every call, so it must be set before buildUrlMap runs to
         * take effect; null means it is unset.
         */
        fun getApiBaseUrl(): String? {
            return System.getProperty(BASE_URL_PROPERTY)
        }

        /**
         * The key ApiServiceManager looks services up under.
         */
        fun getServiceKey(): String {
            // This returns "jlgl_api", the key buildUrlMap fills from the ggr URL set, so service
            // lookups resolve to that host.
            return getJlglApiKey()
        }

        /**
         * These strings are the map keys, so renaming one changes the key that every lookup must
         * use.
         */
        private var jlglApiKey = "jlgl_api"
        private var otherApiKey = "other_api"
        private var mockApiKey = "mock_api"
        private var jlglApi2Key = "jlgl_api2"

        private var devGgrBaseUrl = "https://devggr.service.example/"
        private var ggrBaseUrl = "https://ggr.service.example/"
        private val rcGgrBaseUrl = "https://rcggr.service.example"
        private val fatGgrBaseUrl = "https://fatggr.service.example"

        private var devBaseUrl = "https://dev.service.example/"
        private var prodBaseUrl = "https://service.example/"
        private val rcBaseUrl = "https://rc.service.example"
        private val fatBaseUrl = "https://fat.service.example"

        private var baiduUrl = "http://www.baidu.com/"
        private var mockBaseUrl = "https://yapi.service.example/mock/83/"

        /**
         * The base URL setting comes first. Without it, dev mode is checked first, then rc, then fat. With no flag set, both keys get production
         * URLs.
         */
        fun buildUrlMap(): HashMap<String, String> {
            // A new map is built on every call, so a caller that edits it does not affect later
            // calls.
            val hashMap = HashMap<String, String>()
            // The return inside let is non-local and exits buildUrlMap, so no environment flag is
            // read and no URL below is used.
            getApiBaseUrl()?.let { baseUrl ->
                listOf(getJlglApiKey(), getOtherApiKey(), getMockApiKey(), getJlglApi2Key()).forEach { hashMap[it] = baseUrl }
                return hashMap
            }
            // Dev is tested before rc and fat. With isDevMode false and isRcMode true the key gets
            // rcGgrBaseUrl, and if dev and rc are both true, dev wins.
            hashMap[getJlglApiKey()] = if (AppConfig.isDevMode()) {
                // 测试环境
                getDevGgrBaseUrl()
            } else {
                if (AppConfig.isRcMode()) getRcGgrBaseUrl()
                else if (AppConfig.isFatMode()) getFatGgrBaseUrl()
                else getGgrBaseUrl()
            }
            hashMap[getOtherApiKey()] = getBaiduUrl()
            hashMap[getMockApiKey()] = getMockBaseUrl()
            // The flags are read again in the same order, but the URL comes from the non-ggr set,
            // for example devBaseUrl instead of devGgrBaseUrl.
            hashMap[getJlglApi2Key()] = if (AppConfig.isDevMode()) {
                // 测试环境
                getDevBaseUrl()
            } else {
                if (AppConfig.isRcMode()) getRcBaseUrl()
                else if (AppConfig.isFatMode()) getFatBaseUrl()
                else getProdBaseUrl()
            }
            return hashMap
        }
    }
}
