package com.alvetro.library.onboarding

/**
 * Fixed values of the onboarding screens: the level animations (Lottie, res/raw) the
 * recommendation shows (by level, gmk level and age), the loading animation of the recommendation and the bind-phone voice prompt.
 */
object OnboardingConstants {
    val ICON_L00 = R.raw.level_icon_l00
    val ICON_L00_G0 = R.raw.level_icon_l00
    val ICON_L00_G1 = R.raw.level_icon_l00
    val ICON_L00_G2 = R.raw.level_icon_l00
    val ICON_L01_YOUNG = R.raw.level_icon_l01
    val ICON_L01_OLDER = R.raw.level_icon_l01
    val ICON_L01_G3_YOUNG = R.raw.level_icon_l01
    val ICON_L01_G3_OLDER = R.raw.level_icon_l01
    val ICON_L01_G4_YOUNG = R.raw.level_icon_l01
    val ICON_L01_G4_OLDER = R.raw.level_icon_l01
    val ICON_L02_YOUNG = R.raw.level_icon_l02
    val ICON_L02_OLDER = R.raw.level_icon_l02
    val ICON_L02_G5_YOUNG = R.raw.level_icon_l02
    val ICON_L02_G5_OLDER = R.raw.level_icon_l02
    val ICON_L02_G6_YOUNG = R.raw.level_icon_l02
    val ICON_L02_G6_OLDER = R.raw.level_icon_l02
    val ICON_L03 = R.raw.level_icon_l03
    val ICON_L05 = R.raw.level_icon_l05
    val ICON_L07 = R.raw.level_icon_l07

    /** The Lottie animation (an asset) played while the level is being recommended. */
    const val lvRecommendLoading = "lv_recommend_loading.json"

    /** The voice prompt played when the bind-phone one-step login shows (res/raw). */
    val BIND_MEDIA_ID = R.raw.bind_phone_voice
}
