/*
 * Holds the string keys and the log tag shared by the app upgrade code.
 */
package com.alvetro.lantaro.logic.upgrade

/**
 *  app升级常量
 *
 */
object UpgradeConstant {

    const val APP_CONFIG = "AppConfig"

    const val UPGRADE = "upgrade"

    const val GUIDE = "guide"
    const val FORCE = "force"

    const val TAG = "ApkUpgrade"

}
