package app.setting

/**
 * One row of the settings list (SettingFragment): its id picks what a tap does, name and desc are
 * shown, url is the page a row opens (the complaint entry).
 */
data class SettingItem(
    val id: Int,
    val name: String,
    var desc: String = "",
    val url: String = ""
)
