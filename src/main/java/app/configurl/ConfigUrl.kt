package app.configurl

import app.config2.ApiConfig
import config.ConfigCenterSetting

/**
 * Where the config center fetches from: the app's API host (its one base-URL setting), the
 * project's configuration for the given environment.
 */
class ConfigUrl {
    fun buildUrl(setting: ConfigCenterSetting): String {
        val base = (ApiConfig.getApiBaseUrl() ?: ApiConfig.getGgrBaseUrl()).trimEnd('/')
        return "$base/api/configcenter?project=${setting.projectName}&env=${setting.env}"
    }

    companion object {
        val instance: ConfigUrl by lazy { ConfigUrl() }
    }
}
