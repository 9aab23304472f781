package config

/**
 * 配置中心配置
 */
data class ConfigCenterSetting(val projectName: String,
                               /**
                                * 拉取配置的环境
                                */
                               val env: String,
                               /**
                                * 自动更新间隔
                                */
                               val fetchInterval: Long)
