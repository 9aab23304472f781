package flags

/**
 * Process-wide upgrade state: once the user agreed to download over a mobile network, the
 * network reminder is not shown again in this process.
 */
object UpgradeFlags {
    @JvmStatic
    var networkConfirmed = false
}
