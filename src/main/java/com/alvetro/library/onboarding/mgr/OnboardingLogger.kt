/*
 * Builds one protobuf Event for each onboarding or login screen action and hands it to
 * EventLogger.instance. Each method either passes logProtoEvent a builder it makes itself or uses
 * the logEventByProto block form. Each method fills one sub-builder of the Event with its
 * arguments, turning Booleans into text with toAmplitude or toString and passing some nullable
 * strings through nullToNA. The sign-up, login-result and wechat click events also read
 * overLimited at the moment they are logged, so setOverLimited has to run before them for a new
 * value to show. The other methods can be called in any order.
 */
package com.alvetro.library.onboarding.mgr

import analytics.EventLogger
import analytics.logEventByProto
import analytics.nullToNA
import analytics.toAmplitude
import com.alvetro.library.onboarding.MobileLoginType
import com.alvetro.reading.proto.EventOuterClass

/**
 * Holds one flag for the whole process, set only through setOverLimited, and stamps it onto the
 * sign-up and login events below.
 */
object OnboardingLogger {

    /**
     * Stays false until setOverLimited is first called, so events logged earlier report false.
     */
    private var overLimited: Boolean = false


    /**
     * Baby years screen when the user clicks on next
     */
    fun logBabyAgeNextStepClick(msg: String) {
        // Reading the sub-builder property through the getter also attaches that sub-message to
        // the Event, so setting msg is enough to mark which event this is.
        EventLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            babyAgeNextStepClickBuilder.msg = msg
        })
    }

    /**
     * Baby years screen
     */
    fun logBabyAgeView() {
        // In protobuf-java, reading a sub-builder property attaches an empty sub-message to the
        // Event, so this bare line alone records the view with no fields.
        EventLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            babyAgeViewBuilder
        })
    }

    fun logKnowAlphabetsNextStepClick(msg: String, newBaby: String) {
        // The block passed to logEventByProto sets the sub-builder fields directly instead of
        // using an explicit newBuilder().apply.
        EventLogger.instance.logEventByProto {
            knowAlphabetsNextStepClickBuilder.newBaby = newBaby
            knowAlphabetsNextStepClickBuilder.msg = msg
        }
    }

    fun logKnowAlphabetsView(newBaby: String) {
        EventLogger.instance.logEventByProto {
            knowAlphabetsViewBuilder.newBaby = newBaby
        }
    }

    fun logBabyReadingLevelNextStepClick(msg: String, newBaby: String) {
        EventLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            babyReadingLevelNextStepClickBuilder.msg = msg
            babyReadingLevelNextStepClickBuilder.newBaby = newBaby
        })
    }

    fun logBabyReadingLevelView(newBaby: String) {
        EventLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            babyReadingLevelViewBuilder.newBaby = newBaby
        })
    }

    /**
     * Child name (select) When the user clicks on next
     */
    fun logChooseBabyNextStepClick(
        name: String,
        age: String,
        chooseBabyNum: String
    ) {
        // All three values are copied unchanged, so an empty name or age is logged as empty.
        EventLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            chooseBabyNextStepClickBuilder.name = name
            chooseBabyNextStepClickBuilder.age = age
            chooseBabyNextStepClickBuilder.chooseBabyNum = chooseBabyNum
        })
    }

    /**
     * Children's name screen
     * @param classPurchased 是否已购买
     */
    fun logChooseBabyView(
        babyNum: String,
        classPurchased: Boolean?
    ) {
        EventLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            chooseBabyViewBuilder.babyNum = babyNum
            chooseBabyViewBuilder.guaClassPurchased = classPurchased.toAmplitude()
        })
    }

    /**
     * Launch landing点击
     */
    fun logJlglLoginClick(
        type: String?,
        mobile: Boolean
    ) {
        EventLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            jlglLoginClickBuilder.type = type
            // mobile becomes "True" or "False": toString gives "true" or "false", and capitalize
            // upper-cases the first letter.
            jlglLoginClickBuilder.mobile = mobile.toString().capitalize()
        })
    }

    /**
     * Launch landing页面
     */
    fun logJlglLoginView(
        type: String?,
        mobile: Boolean
    ) {
        EventLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            jlglLoginViewBuilder.type = type
            jlglLoginViewBuilder.mobile = mobile.toString().capitalize()
        })
    }


    /**
     * overLimited is read at call time, so a sign-up view logged before setOverLimited(true)
     * reports the old value, while a click logged after it reports the new one.
     */
    fun logMobileSignUpClick(
        mobileType: String?,
        mobileSource: String?,
        jlglExist: Boolean
    ) {
        EventLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            mobileSignUpClickBuilder.mobileType = mobileType
            mobileSignUpClickBuilder.mobileSource = mobileSource
            mobileSignUpClickBuilder.jlglExist = jlglExist.toAmplitude()
            mobileSignUpClickBuilder.overLimited = overLimited.toAmplitude()
        })
    }

    fun logMobileSignUpGetCodeClick(
        mobileSource: String?,
        jlglExist: Boolean
    ) {
        EventLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            mobileSignUpGetCodeClickBuilder.mobileSource = mobileSource
            mobileSignUpGetCodeClickBuilder.jlglExist = jlglExist.toAmplitude()
            mobileSignUpGetCodeClickBuilder.overLimited = overLimited.toAmplitude()
        })
    }

    fun logMobileSignUpView(mobileType: String?, mobileSource: String?, jlglExist: Boolean) {
        EventLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            mobileSignUpViewBuilder.mobileType = mobileType
            mobileSignUpViewBuilder.mobileSource = mobileSource
            mobileSignUpViewBuilder.jlglExist = jlglExist.toAmplitude()
            mobileSignUpViewBuilder.overLimited = overLimited.toAmplitude()
        })
    }

    /**
     * Level suggestion dialog when the user clicks
     */
    fun logOnboardingLevelRecommendClick(recommendLevel: String?, newBaby: String) {
        EventLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            onboardingLevelRecommendClickBuilder.recommendLevel = recommendLevel.nullToNA()
            onboardingLevelRecommendClickBuilder.newBaby = newBaby
        })
    }

    /**
     * Level suggestion dialog
     */
    fun logOnboardingLevelRecommendView(
        recommendLevel: String?,
        newBaby: Boolean,
        guaClassPurchased: Boolean
    ) {
        EventLogger.instance.logEventByProto {
            // A null level goes through nullToNA here, as in the click event above.
            onboardingLevelRecommendViewBuilder.recommendLevel = recommendLevel.nullToNA()
            // newBaby arrives here as a Boolean and is converted, whereas the click event above
            // stores the caller's string as is.
            onboardingLevelRecommendViewBuilder.newBaby = newBaby.toAmplitude()
            onboardingLevelRecommendViewBuilder.guaClassPurchased = guaClassPurchased.toAmplitude()
        }
    }


    /**
     * 登录点击
     */
    fun logLoginClick(source: String) {
        // The match is by name: a source equal to MobileLoginType.Normal.name sends a one-step
        // login click with no fields. Any other string, such as the Launch name passed from
        // ShanYanLoginManager, sends a mobile binding click carrying that source.
        if (source == MobileLoginType.Normal.name) {
            EventLogger.instance.logEventByProto {
                oneStepLoginClickBuilder
            }
        } else {
            EventLogger.instance.logEventByProto {
                mobileBindingLoginClickBuilder.source = source
                // "true".toBoolean() is always true, so every binding click records oneStepLogin
                // as true.
                mobileBindingLoginClickBuilder.oneStepLogin = "true".toBoolean()
            }
        }

    }

    /**
     * 一键登录失败
     */
    fun logOneStepLoginFail(code: Int, result: String) {
        EventLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            // The numeric code is stored as text, so a code of -1 is logged as errorID "-1".
            oneStepLoginFailBuilder.errorID = code.toString()
            oneStepLoginFailBuilder.errorMsg = result
        })
    }

    /**
     * 一键登录页面打开
     */
    fun logOneStepLoginView() {
        EventLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            oneStepLoginViewBuilder
        })
    }


    fun logStartView() {
        EventLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            startViewBuilder
        })
    }

    /**
     * 登录失败
     */
    fun logUserLoginFail(
        source: String?,
        method: String?,
        extra: String?,
        errorMsg: String?
    ) {
        EventLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            // A null source becomes the literal "NA" through the Elvis operator, while method and
            // errorMsg go through nullToNA.
            userLoginFailBuilder.source = source ?: "NA"
            userLoginFailBuilder.method = method.nullToNA()
            userLoginFailBuilder.errorMsg = errorMsg.nullToNA()
            userLoginFailBuilder.overLimited = overLimited.toAmplitude()
        })
    }

    /**
     * 登录成功
     */
    fun logUserLoginSuccess(
        source: String?,
        method: String?,
        extra: String?,
        firstLogin: Boolean,
        baby: String?
    ) {
        EventLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            // Unlike in logUserLoginFail, source and baby are passed on here with no replacement
            // for null.
            userLoginSuccessBuilder.source = source
            userLoginSuccessBuilder.method = method.nullToNA()
            userLoginSuccessBuilder.firstLogin = firstLogin.toAmplitude()
            userLoginSuccessBuilder.baby = baby
            userLoginSuccessBuilder.overLimited = overLimited.toAmplitude()
        })
    }

    /**
     * 微信登录 按钮点击
     */
    fun logWechatLoginClick(
        mobileSource: String?
    ) {
        EventLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            wechatLoginClickBuilder.mobileSource = mobileSource
            wechatLoginClickBuilder.overLimited = overLimited.toAmplitude()
        })
    }

    /**
     * Overwrites the flag for every later event that reads it. Nothing else assigns it, so the
     * last value set stays for the rest of the process.
     */
    fun setOverLimited(limited: Boolean) {
        overLimited = limited
    }

    /**
     * 进入欢迎界面
     */
    fun logWelcomeView() {
        EventLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            welcomeViewBuilder
        })
    }

}
