/*
 * Shows a web page inside an activity and exposes native functions to the page's JavaScript
 * through the inner JsBridge class. onCreate injects route fields, inflates the layout and caches
 * views before init reads the intent extras, styles the top bar, configures the web view, loads
 * the URL, sets an auth cookie and registers the bridge. The page calls bridge methods, which
 * answer through a WebViewCallback, and methods that touch views hop to the main thread. The
 * bridge and the activity share state: shareContent is written by setShareData and read by the
 * toolbar share button, jsCallback is stored by callSharePanel and answered by the listener set in
 * onAttachFragment, and fileChooserWebView receives results in onActivityResult and
 * onRequestPermissionsResult. Both the toolbar back icon and system back first go through the
 * page's goBack handler, with goBackOrFinish as the fallback.
 */
package com.alvetro.library.coremodel.web

import app.share.SharePanelDialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import bc.SafeAreaHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.common.ext.ImageParams
import com.alvetro.library.common.ext.saveImageOnMain
import com.alvetro.library.common.widget.EnhanceTextView
import com.alvetro.library.coremodel.R
import com.alvetro.library.coremodel.base.BaseActivity
import com.alvetro.library.coremodel.http.data.SharePannelEntity
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.coremodel.media.GlobeMediaPlayer
import com.alvetro.library.coremodel.provider.LoginService
import com.alvetro.library.coremodel.util.GsonUtils
import com.alvetro.library.coremodel.util.requestPermissions
import com.alvetro.library.coremodel.web.dwebview.DWebView
import com.alvetro.library.coremodel.web.dwebview.WebViewCallback
import app.webview.CustomWebViewClient
import homedialog.FollowAccountDialog
import org.json.JSONObject
import com.alibaba.android.arouter.launcher.ARouter
import app.http.HttpHeaders
import app.util6.AppText
import app.util6.MarketUtils
import app.util6.ToastUtils
import androidx.core.content.res.ResourcesCompat
import u1.RouteWithParams
import app.audio3.MediaPlayerController
import app.audio3.MediaPlayerManager
import account.AccountCenter
import app.analytics2.GuaReadingLogger
import app.analytics2.logEvent
import app.dialogs.ShareHelper
import user.listener.UserInfoListener

/**
 * ARouter navigation to this path opens the activity, and extras passed along arrive in the intent
 * that init reads.
 */
@Route(path = "/ggr_coremodel/internalwebviewactivity")
open class InternalWebViewActivity : BaseActivity() {

    /**
     * Cached views are filled by initSyntheticViews and stay nullable, so every call on them uses
     * ?. and does nothing if a view id is absent from the layout.
     */
    private var webView: DWebView? = null
    private var navIcon: ImageView? = null
    private var navBar: View? = null
    private var titleView: EnhanceTextView? = null

    /**
     * Set only by JsBridge.setShareData; onShareClick checks isInitialized, so tapping share
     * before the page has supplied data does nothing.
     */
    lateinit var shareContent: SharePannelEntity

    /**
     * Overwritten in init: only the extra "hideTopBar" with value "1" keeps it true.
     */
    private var hideTopBar = true

    /**
     * Looked up from the same R.id.web_view as webView but kept separately for file chooser and
     * permission results; only this class can reassign it.
     */
    var fileChooserWebView: DWebView? = null
        private set
    /**
     * Taken from the "KEY_URL" extra, or from "url" when that is absent.
     */
    var url: String? = null
    private var title: String? = null
    /**
     * Holds the callback of the last callSharePanel call; a later call replaces it, and the share
     * dialog listener completes or cancels whatever is stored.
     */
    var jsCallback: WebViewCallback<String>? = null

    private val visitedUrls = mutableSetOf<String>()

    /**
     * Released in onDestroy through unregisterBus.
     */
    val shareManager: ShareHelper = ShareHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so route fields are set before any base class
        // setup.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_internal_webview)
        // Views must be cached before init, because init configures webView and hides navBar,
        // titleView and navIcon through these fields.
        initSyntheticViews()
        init()
    }

    private fun hideBars() {
        navBar?.visibility = View.GONE
        titleView?.visibility = View.GONE
        navIcon?.visibility = View.GONE
    }

    private fun init() {
        fileChooserWebView = findViewById(R.id.web_view)
        // Gives the web view its host activity; file chooser results come back to this activity
        // through onActivityResult.
        fileChooserWebView?.setHostActivity(this)
        val audioId = intent.getStringExtra("audioId")
        audioId?.let {
            // The id is stored even when it is not a number; only a numeric, non-zero id reaches
            // the player. For "abc", toInt throws, the catch swallows it, and only setAudioId has
            // run.
            RouteWithParams.setAudioId(it)
            try {
                val intValue = audioId.toInt()
                if (intValue != 0) {
                    var audioReleaseExtra: String? = intent.getStringExtra("audioRelease")
                    // A missing "audioRelease" extra means true; any present value other than
                    // "true" means false, so "false" or "yes" both give false.
                    val audioRelease = if (audioReleaseExtra != null) {
                        audioReleaseExtra == "true"
                    } else {
                        true
                    }
                    RouteWithParams.setAudioRelease(audioRelease)
                    MediaPlayerManager.attachPlayer(intValue, this, audioRelease)
                }
            } catch (e: Exception) {
            }
        }
        val orientation = intent.getStringExtra("orientation")
        if (orientation != null) {
            // The extra is an integer string passed straight to requestedOrientation, so "1" sets
            // orientation 1.
            requestedOrientation = orientation.toInt()
        }
        val topBarMode = intent.getStringExtra("topBarMode")
        if (topBarMode != null) {
            // Only these two mode strings restyle the bar; any other value leaves the layout's
            // default colours and icon.
            when (topBarMode) {
                "topBarModeWhite" -> {
                    setTitleTextColor(ResourcesCompat.getColor(resources, R.color.top_bar_title, null))
                    setNavBarBackground(R.color.top_bar_white)
                    setNavIcon(R.drawable.ic_back_dark)
                }
                "topBarModeWhiteTrans10" -> {
                    setTitleTextColor(ResourcesCompat.getColor(resources, R.color.top_bar_title, null))
                    setNavBarBackground(R.color.top_bar_white_trans10)
                    setNavIcon(R.drawable.ic_back_dark)
                }
            }
        }
        if (intent.getBooleanExtra("topShowShare", false)) {
            setShareButtonVisibility(View.VISIBLE)
        } else {
            setShareButtonVisibility(View.GONE)
        }
        // The share button is wired regardless of visibility, so setNavBar can reveal it later and
        // it works at once.
        findViewById<ImageView>(R.id.share).setOnClickListener { this.onShareClick(it) }
        val urlParam = intent.getStringExtra("KEY_URL")
        url = urlParam ?: intent.getStringExtra("url")
        title = intent.getStringExtra("Title")
        // Any value other than exactly "1", including a missing extra, keeps the top bar visible.
        hideTopBar = intent.getStringExtra("hideTopBar") == "1"

        if (hideTopBar) {
            hideBars()
        }
        webView?.apply {
            webViewClient = CustomWebViewClient(this@InternalWebViewActivity)
            // Appends " ggreading/" plus the version name to the existing user agent, e.g. "...
            // Mobile Safari/537.36 ggreading/3.2.0".
            settings.userAgentString = settings.userAgentString + " ggreading/" + AppText.versionName
            // Lets the page start media without a tap, which playAudio relies on.
            settings.mediaPlaybackRequiresUserGesture = false
        }
        url?.let { loadUrl(it) }

        title?.let { setTitle(it) }
        // Remote debugging of page contents is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        syncCookies()
        // Registers the bridge with a null alias, so its methods are reached under the web view's
        // default namespace.
        addJsInterface(JsBridge(), null)
        navIcon?.setOnClickListener { onBackButtonClick(it) }
    }

    private fun onBackButtonClick(view: View) {
        // Asks the page's goBack handler first; the block runs as the fallback.
        webView?.callHandlerOrFallback("goBack") {
            goBackOrFinish()
        }
    }

    // 根据WebView历史决定返回网页或finish层
    private fun goBackOrFinish() {
        // Steps back through the web view's history; finish only happens once there is nothing
        // left to go back to.
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            finish()
        }
    }

    private fun initSyntheticViews() {
        webView = findViewById(R.id.web_view)
        navIcon = findViewById(R.id.nav_icon)
        navBar = findViewById(R.id.nav_bar)
        titleView = findViewById(R.id.title)
    }

    fun addJsInterface(jsInterface: Any, alias: String?) {
        webView?.addJavascriptObject(jsInterface, alias)
    }

    fun getWebView(): DWebView? = webView

    fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    /**
     * Used by playAudio's listeners to tell the page "audioEnded" or "audioError".
     */
    fun sendEvent(event: String, data: String?) {
        webView?.dispatchEvent(event, data)
    }

    fun setNavIcon(resId: Int) {
        findViewById<ImageView>(R.id.nav_icon).setImageResource(resId)
    }

    fun syncCookies() {
        val cookieManager: CookieManager = CookieManager.getInstance()
        // The cookie value is "Authorization=" followed by the account's basic auth header, so the
        // page's requests to that domain carry the user's credentials.
        val cookie = "Authorization=" + AccountCenter.instance.basicAuthHeader
        cookieManager.setAcceptCookie(true)
        cookieManager.setCookie(".reading-app.example", cookie)
    }

    private fun onShareClick(view: View) {
        if (this::shareContent.isInitialized) {
            // Click listeners already run on the main thread, so runOnUiThread runs the block
            // immediately.
            runOnUiThread {
                showSharePanel()
            }
        }
    }

    fun setNavBarBackground(resId: Int) {
        findViewById<View>(R.id.nav_bar).setBackgroundResource(resId)
    }

    fun setShareButtonVisibility(visibility: Int) {
        findViewById<ImageView>(R.id.share).setVisibility(visibility)
    }

    /**
     * Forces a font scale of 1.0 on every access, so system font size settings do not enlarge
     * native or page text; a scale of 1.3 is reset to 1.0 and written back through
     * updateConfiguration.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val conf: Configuration = res.getConfiguration()
        if (conf.fontScale != 1.0f) { // 非默认值
            conf.fontScale = 1.0f // 设置默认
            res.updateConfiguration(conf, res.displayMetrics)
        }
        return res
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.title).text = title
    }

    fun setTitleTextColor(color: Int) {
        findViewById<TextView>(R.id.title).setTextColor(color)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1.0f) {
            // Reading resources calls the override above, which resets the font scale before the
            // superclass handles the change.
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    private fun showSharePanel() {
        SharePanelDialog.newInstance(shareContent)
            .show(supportFragmentManager, SharePanelDialog.tag)
    }

    /**
     * Each path hands the web view's filePathCallback exactly one value and then clears it. A
     * result with no data but a captureUri is a camera capture, a returned data uri is a picked
     * file, and anything else, including cancel, sends null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DWebView.REQUEST_FILE_CHOOSER) {
            if (resultCode == RESULT_OK) {
                val captureUri = fileChooserWebView?.captureUri
                val uri = data?.data
                if (data == null && captureUri != null) {
                    // 这是拍照返回的
                    fileChooserWebView?.filePathCallback?.onReceiveValue(arrayOf(captureUri))
                } else if (uri != null) {
                    fileChooserWebView?.filePathCallback?.onReceiveValue(arrayOf(uri))
                } else {
                    fileChooserWebView?.filePathCallback?.onReceiveValue(null)
                }
            } else {
                fileChooserWebView?.filePathCallback?.onReceiveValue(null)
            }
            fileChooserWebView?.filePathCallback = null
        }
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Any SharePanelDialog attaching gets the listener, including one opened from the toolbar,
        // where jsCallback may still hold an earlier callback or be null.
        if (fragment is SharePanelDialog) {
            fragment.setShareListener(object : SharePanelDialog.ShareListener {
                override fun onCancel() {
                    jsCallback?.cancel()
                }

                override fun onSuccess() {
                    jsCallback?.complete()
                }
            })
        }
    }

    override fun onBackPressed() {
        // Same route as the toolbar back icon, so the page can intercept system back.
        webView?.callHandlerOrFallback("goBack") {
            goBackOrFinish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        shareManager.unregisterBus()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked, so with several permissions the others do not
        // matter.
        if (requestCode == DWebView.REQUEST_PERMISSION && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            fileChooserWebView?.onPermissionGranted()
        }
    }

    /**
     * Every bridge method takes the page's argument and a WebViewCallback; its method name is what
     * checkJsApi looks up by reflection.
     */
    open inner class JsBridge {

        /**
         * checkJsApi
         */
        @JavascriptInterface
        fun checkJsApi(argument: Any?, callback: WebViewCallback<String>) {
            val returnValue: JSONObject = JSONObject()
            // The argument is a JSON array of method names. Each name is looked up as a public
            // method taking (Any, WebViewCallback); found gives true and any exception gives
            // false. For ["getAppVersion","foo"] the result is {"getAppVersion":true,"foo":false},
            // and a null or empty list returns "{}".
            val apis = GsonUtils.fromJsonToStringList(argument.toString())
            apis?.let { apiList ->
                if (apiList.isNotEmpty()) {
                    apiList.forEach { api ->
                        try {
                            this::class.java.getMethod(
                                api,
                                Any::class.java,
                                WebViewCallback::class.java
                            )
                            returnValue.put(api, true)
                        } catch (e: Exception) {
                            returnValue.put(api, false)
                        }
                    }
                }
            }
            callback.onSuccess(returnValue.toString())
        }

        /**
         * getAppVersion
         */
        @JavascriptInterface
        fun getAppVersion(argument: Any?, callback: WebViewCallback<String>) {
            callback.onSuccess(AppText.versionName)
        }

        /**
         * getHeader
         */
        @JavascriptInterface
        fun getHeader(argument: Any?, callback: WebViewCallback<String>) {
            // Returns a JSON object with the single key "GGHeader-V2" holding the built request
            // header.
            val headRes = mapOf(
                "GGHeader-V2" to HttpHeaders.buildHeader()
            )
            callback.onSuccess(GsonUtils.toJson(headRes))
        }

        /**
         * getConfig
         */
        @JavascriptInterface
        fun getConfig(argument: Any?, callback: WebViewCallback<String>) {
            // Always answers {"reviewmode":false}.
            val configRes = mapOf<String, Any>(
                "reviewmode" to false
            )
            callback.onSuccess(GsonUtils.toJson(configRes))
        }

        /**
         * callLogin
         */
        @JavascriptInterface
        fun callLogin(argument: Any?, callback: WebViewCallback<String>?) {
            // With a null argument or no LoginService, nothing happens and the callback is never
            // answered. Otherwise the current user is logged out before a new login starts, using
            // "type", "source" and "title" from the argument map, each defaulting to "".
            if (argument != null) {
                ARouter.getInstance().navigation(LoginService::class.java)?.let {
                    it.logout()
                    val authParams = GsonUtils.fromJsonToMap(argument.toString())
                    val type = authParams["type"]?.toString() ?: ""
                    val source = authParams["source"]?.toString() ?: ""
                    val title = authParams["title"]?.toString() ?: ""
                    it.login(type, source, title, object : UserInfoListener {
                        override fun onUserInfo(userInfoEntity: UserInfoEntity) {
                            callback?.onSuccess(GsonUtils.toJson(userInfoEntity.data))
                        }

                        override fun onError(code: Int) {
                            // Error code 1 cancels the page's call; any other code reports a
                            // failure with an empty message.
                            when {
                                code == 1 -> {
                                    callback?.cancel()
                                }
                                else -> {
                                    callback?.onFailure("")
                                }
                            }
                        }
                    })
                }
            }
        }

        /**
         * getIsInstalledApp
         */
        @JavascriptInterface
        fun getIsInstalledApp(argument: Any?, callback: WebViewCallback<String>) {
            // The argument is the package name; a null argument becomes the string "null". The
            // answer is "true" or "false".
            val pkgName = argument.toString()
            val res = AppText.isPackageInstalled(this@InternalWebViewActivity, pkgName)
            callback.onSuccess(res.toString())
        }

        /**
         * goBack
         */
        @JavascriptInterface
        fun goBack(argument: Any?, callback: WebViewCallback<String>) {
            runOnUiThread {
                // Goes through onBackPressed, so the page's goBack handler is consulted again
                // before history or finish.
                onBackPressed()
            }
        }

        /**
         * getUserInfo
         */
        @JavascriptInterface
        fun getUserInfo(argument: Any?, callback: WebViewCallback<String>) {
            val userInfo = AccountCenter.instance.userInfo
            // Answers with the account's user info serialised to JSON.
            callback.onSuccess(GsonUtils.toJson(userInfo))
        }

        /**
         * log 事件采集
         */
        @JavascriptInterface
        fun log(argument: Any?, callback: WebViewCallback<String>) {
            // The argument must be a JSON object with a string "event" and an object "props"; a
            // missing key throws before complete is called.
            val param = JSONObject(argument.toString())
            val eventName = param.getString("event")
            val props = param.getJSONObject("props").toString()
            GuaReadingLogger.logger.logJsonEvent(eventName, props)
            callback.complete()
        }

        /**
         * showToast
         */
        @JavascriptInterface
        fun showToast(argument: Any?, callback: WebViewCallback<String>) {
            argument?.let {
                runOnUiThread {
                    val json = GsonUtils.fromJsonToMap(argument.toString())
                    val text = json["text"]?.toString() ?: ""
                    val type = json["type"]
                    // A type of "success" gives a success-style short toast, and any other type a
                    // non-success one; with no type a plain toast is shown.
                    // {"text":"Done","type":"error"} shows "Done" as non-success.
                    if (type != null) {
                        ToastUtils.showShortToast(text, type == "success")
                    } else {
                        ToastUtils.showToast(text)
                    }
                    callback.complete()
                }
            }
        }

        /**
         * setNavBar
         */
        @JavascriptInterface
        fun setNavBar(argument: Any?, callback: WebViewCallback<String>) {
            runOnUiThread {
                // Only "title" and a true "share" change the view; share false or absent leaves
                // the button as it is.
                val map = GsonUtils.fromJsonToMap(argument.toString())
                if (map != null) {
                    map["title"]?.let {
                        setTitle(it.toString())
                    }
                    val show: Boolean? = map["show"] as? Boolean
                    val showBackIcon = map["showBackIcon"] as? Boolean
                    val share = map["share"] as Boolean?

                    share?.takeIf { it }?.let {
                        setShareButtonVisibility(View.VISIBLE)
                    }
                }
                callback.complete()
            }
        }

        /**
         * setShareData
         */
        @JavascriptInterface
        fun setShareData(argument: Any?, callback: WebViewCallback<String>) {
            val shareParam = argument?.toString()
            // Stores the data the toolbar share button later shows in the share panel.
            shareContent = GsonUtils.parseJson(shareParam, SharePannelEntity::class.java)
            callback.complete()
        }

        /**
         * callSharePanel
         */
        @JavascriptInterface
        fun callSharePanel(argument: Any?, callback: WebViewCallback<String>) {
            runOnUiThread {
                val sharePannelEntity: SharePannelEntity? =
                    GsonUtils.parseJson(
                        argument?.toString(),
                        SharePannelEntity::class.java
                    )
                // When parsing yields an entity, the dialog is shown and the callback is stored,
                // so the listener attached in onAttachFragment can answer it on cancel or success.
                sharePannelEntity?.let {
                    SharePanelDialog.newInstance(it)
                        .show(supportFragmentManager, SharePanelDialog.tag)
                    jsCallback = callback
                }
            }
        }

        /**
         * callWeChatOfficialAccountPanel
         */
        @JavascriptInterface
        fun callWeChatOfficialAccountPanel(
            argument: Any?,
            callback: WebViewCallback<String>
        ) {
            // The page is answered before the dialog is added over android.R.id.content.
            callback.complete()
            addFragment(
                FollowAccountDialog.newFragment(),
                "GoToCustomServiceDialog",
                android.R.id.content
            )
        }

        /**
         * callShare
         */
        @JavascriptInterface
        fun callShare(argument: Any?, callback: WebViewCallback<String>) {
            val sharePannelEntity =
                GsonUtils.parseJson(
                    argument?.toString(),
                    SharePannelEntity::class.java
                )

            // The completion block answers the page and logs a share-success event; the click
            // event below is logged as soon as sharing starts, before any success.
            shareManager.shareFromPanel(
                pannel = sharePannelEntity,
                successToast = false
            ) {
                callback.complete()
                GuaReadingLogger.logger.logEvent {
                    getShareSuccessBuilder().apply {
                        setSource(sharePannelEntity.source)
                        setVIPStauts(AccountCenter.instance.vipStatus)
                    }
                }
            }

            GuaReadingLogger.logger.logEvent {
                getClickShareBuilder().apply {
                    setSource(sharePannelEntity.source)
                    setVIPStauts(AccountCenter.instance.vipStatus)
                }
            }
        }

        /**
         * gotoMarket
         */
        @JavascriptInterface
        fun gotoMarket(argument: Any?, callback: WebViewCallback<String>) {
            argument?.let {
                MarketUtils.openMarket(this@InternalWebViewActivity, it.toString())
            }
            callback.complete()
        }

        /**
         * playAudio audioEnded stopAudio
         */
        @JavascriptInterface
        fun playAudio(argument: Any?, callback: WebViewCallback<String>) {
            var src: String? = null
            try {
                src = JSONObject(argument.toString()).getString("src")
            } catch (e: Exception) {
            }

            src?.let { mp3 ->
                if (mp3.startsWith("http")) {
                    GlobeMediaPlayer.getInstance().playUrl(mp3)
                    callback.complete()
                } else {
                    val split = mp3.split(".")
                    val url = "android.resource://" + packageName + "/raw/" + split[0]
                    val mp3RawId =
                        applicationContext.resources.getIdentifier(
                            split[0],
                            "raw",
                            packageName
                        )
                    if (mp3RawId > 0) {
                        GlobeMediaPlayer.getInstance().playUrl(url)
                        callback.complete()
                    } else {
                        callback.onFailure("file is not exist")
                    }
                }
                // Listeners are set again on every call, replacing earlier ones, so only the
                // latest page receives "audioEnded" or "audioError".
                GlobeMediaPlayer.getInstance().setListeners(
                    object : MediaPlayerController.CompletionListener {
                        override fun onComplete() {
                            sendEvent("audioEnded", null)
                        }
                    },
                    object : MediaPlayerController.ErrorListener {
                        override fun onError(errorCode: Int) {
                            sendEvent("audioError", null)
                        }
                    }
                )
            }
        }

        /**
         * stopAudio
         */
        @JavascriptInterface
        fun stopAudio(argument: Any?, callback: WebViewCallback<String>) {
            // Releases the shared player only while it is playing; the page is answered either
            // way.
            if (GlobeMediaPlayer.getInstance().isPlaying()) {
                GlobeMediaPlayer.getInstance().release()
            }
            callback.complete()
        }

        /**
         * saveImage
         */
        @JavascriptInterface
        fun saveImageToAlbum(
            argument: Any?,
            callback: WebViewCallback<String>
        ) {
            // Below Android Q, saving needs WRITE_EXTERNAL_STORAGE first, and a denial shows a
            // toast without answering the page; from Q on, saving starts directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                requestPermissions(
                    this@InternalWebViewActivity,
                    arrayOf(
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    ),
                    {
                        saveImage(argument, callback)
                    },
                    {
                        ToastUtils.showToast("需要读写sd卡权限")
                    }
                )
            } else {
                saveImage(argument, callback)
            }
        }

        /**
         * saveImage
         */
        private fun saveImage(argument: Any?, callback: WebViewCallback<String>) {
            argument?.let {
                // The argument is a JSON object with "src" and "filename"; the result pair holds a
                // success flag and, on failure, an optional error whose message is shown instead
                // of the default text.
                val params = JSONObject(argument.toString())
                val src = params.getString("src")
                val filename =
                    params.getString("filename")
                this@InternalWebViewActivity.saveImageOnMain(
                    src,
                    ImageParams(filename)
                ) { result ->
                    var msg = if (result.first) {
                        "保存图片成功"
                    } else {
                        result.second?.message ?: "保存图片失败"
                    }
                    ToastUtils.showToast(msg)
                    callback.complete()
                }
            }
        }

        /**
         * safeAreaTopInset
         */
        @JavascriptInterface
        fun safeAreaTopInset(msg: Any, callback: WebViewCallback<String>) {
            // Answers with the top safe-area inset as a string, and does not answer at all while
            // the activity has no window.
            if (window != null) {
                callback.onSuccess(
                    SafeAreaHelper.getInstance().getSafeInsetTop(window).toString()
                )
            }
        }
    }
}
