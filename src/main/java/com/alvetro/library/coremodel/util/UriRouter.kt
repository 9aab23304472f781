/*
 * Maps deep-link URIs to in-app destinations: a route key taken from the URI selects one of four
 * kinds of entry, which are a plain route string, a route with fixed extra parameters, a web-page
 * options entry, or a RouteAction that runs its own code. navigate first logs message or push
 * sources, then either invokes the action or builds an ARouter postcard carrying the URI's query
 * parameters plus the entry's presets. The table is filled once in the object's initializer and
 * only read afterwards, and navigateToUrl is the string entry point.
 */
package com.alvetro.library.coremodel.util

import account.AccountCenterProxyV2
import account.RouteRegistry
import app.analytics2.GuaReadingLogger
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.alvetro.library.common.arouter.ConsultService
import com.alvetro.reading.proto.EventOuterClass
import app.compliance.ProcessKiller
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter

/**
 * URI Router.
 *
 * Resolves incoming URIs to ARouter paths via the static [routeTable] map,
 * falling back to [RouteRegistry] for keys that [routeTable] does not contain.
 *
 * The route key is the URI host; when the host is `guareading`, the URI path is used instead.
 */
object UriRouter {

    /**
     * Values are typed Any so one map can hold route strings, RouteWithParams, RouteOptions and
     * RouteAction; navigate branches on the runtime type, and any other type resolves to no route.
     */
    private val routeTable = HashMap<String, Any>()
    
    init {
        routeTable["levelIntro"] = "/ggr_home/leveldescactivity"
        routeTable["storyBookDetail"] = "/ggr_home/bookdetailactivity"
        // Entries given only a pageUrl rely on the default path of RouteOptions; navigate turns
        // pageUrl into KEY_URL through WebUrlManager.resolveUrl.
        routeTable["userAgreement"] = RouteOptions(pageUrl = "index.html#agreement")
        routeTable["privacyPolicy"] = RouteOptions(pageUrl = "index.html#privacy")
        
        // 阅读力相关路由，全部用 webview 打开
        routeTable["lexile"] = RouteOptions(
            path = "/ggr_purchase/webviewpurchaseactivity",
            orientation = 0,
            pageUrl = "lexile/index.html",
            hideTopBar = true,
        )
        // Same web page as lexile but opened at the report anchor; orientation 0 is sent as the
        // string "0", and hideTopBar true becomes hideTopBar=1.
        routeTable["lexileReport"] = RouteOptions(
            path = "/ggr_purchase/webviewpurchaseactivity",
            orientation = 0,
            pageUrl = "lexile/index.html#/report",
            hideTopBar = true,
        )

        routeTable["lexileIntro"] = "/ggr_lexile/introactivity"
        routeTable["home"] = "/ggr_home/bookhome"
        // tab_index=1 is put after the link's own query parameters, so it wins over a tab_index in
        // the URI.
        routeTable["bookList"] = RouteWithParams(path = "/ggr_home/otherbook", params = mapOf("tab_index" to "1"))
        routeTable["album"] = "/ggr_home/albumdetailActivity"

        // Has no pageUrl, so no KEY_URL is added; only topBarMode, orientation 1 and hideTopBar
        // are injected.
        routeTable["activity"] = RouteOptions(topBarMode = "topBarModeWhite", orientation = 1)
        routeTable["orderlist"] = "/ggr_order/orderList"
        routeTable["disneyAlbumList"] = "/ggr_disney/albumList"

        // Opens the parent center and passes the baby-info fragment route as
        // immediate_display_page.
        routeTable["editBabyInfo"] = RouteWithParams(
            path = "/ggr_setting/parentcenteractivity",
            params = mapOf("immediate_display_page" to "/ggr_setting/babyeditinfofragment")
        )

        routeTable["disneyAlbumDetail"] = "/ggr_disney/albumDetail"
        routeTable["disneyBookDetail"] = "/ggr_disney/disneyBookDetail"
        
        // A present mode must parse as an integer; a missing mode becomes -1 and a missing skillID
        // an empty string.
        routeTable["consult"] = RouteAction { activity, uri ->
            val mode = uri?.getQueryParameter("mode")?.toInt() ?: -1
            val skillID = uri?.getQueryParameter("skillID")
            
            // This route resolves to a service object rather than a page; it is cast to
            // ConsultService, and a null result does nothing.
            ARouter.getInstance()
                .build("/ggr_parentcenter/consult")
                .navigation()?.let { service ->
                    (service as ConsultService).startConsult(activity, mode, skillID.orEmpty())
                }
        }
        
        routeTable["recordList"] = "/ggr_studyachievement/RecordListPage"
        // Runs in GlobalScope, so sign-out and the restart happen after the action has returned;
        // NEW_TASK with CLEAR_TASK drops the existing back stack before the splash screen opens.
        routeTable["logout"] = RouteAction { _, _ ->
            GlobalScope.launch {
                AccountCenterProxyV2.onLoginOut()
                ARouter.getInstance()
                    .build("/ggr_onboarding/splashactivity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation()
            }
        }

        routeTable["/book/library"] = "/ggr_home/otherbook"
        routeTable["wechatSubscribe"] = RouteAction { activity, uri ->
            val source = uri?.getQueryParameter("source") ?: ""
            // The binding dialog needs a FragmentActivity; for other activities this route does
            // nothing, yet navigate still returns true.
            if (activity is FragmentActivity) {
                WeChatBindingHelper.showBindingDialog(activity, source)
            }
        }

        // The card game process is killed before the loading screen opens with request code 1.
        routeTable["jigsawIsland"] = RouteAction { activity, _ ->
            ProcessKiller.killCardGameProcess()
            ARouter.getInstance()
                .build("/ggr_game/gameloadingtempactivity")
                .withTransition(-1, -1)
                .navigation(activity, 1)
        }

        //  "guareading://wordLibraryEntrance?bookId=72"
        routeTable["wordLibraryEntrance"] = RouteAction { context, uri ->
            val bookId = uri?.getQueryParameter("bookId") ?: ""
            // A missing bookId is passed as an empty id string.
            ARouter.getInstance()
                .build("/ggr_words/home")
                .withString("id", bookId)
                .navigation(context, 1)
        }
        routeTable["readSetting"] = RouteAction { context, uri ->
            ARouter.getInstance()
                .build("/ggr_home/readsetting")
                .navigation(context, 1)
        }
        // activityId is forwarded as readChallengeCampaignId, empty when absent.
        routeTable["recordList"] = RouteAction { activity, uri ->
            val activityId = uri?.getQueryParameter("activityId") ?: ""
            ARouter.getInstance()
                .build("/ggr_studyachievement/RecordListPage")
                .withString("readChallengeCampaignId", activityId)
                .navigation(activity, 1)
        }
        
        routeTable["activityV2"] = RouteAction { context, uri ->
            uri?.let {
                // Every query parameter is forwarded; orientation and topBarMode set below replace
                // any values of the same name from the link.
                val params = it.queryParameterNames.associateWith { key -> it.getQueryParameter(key) }.toMutableMap()
                // Example: ?landscape=true&x=1 sends x=1, landscape=true, orientation=0 and
                // topBarMode=topBarModeWhite.
                if (params["landscape"] == "true") {
                    params["orientation"] = "0" // 横屏
                } else {
                    params["orientation"] = "1" // 竖屏
                }
                params["topBarMode"] = "topBarModeWhite"

                val postcard = ARouter.getInstance().build("/ggr_purchase/webviewpurchaseactivity")
                params.forEach {
                    postcard.withString(it.key, it.value)
                }
                postcard.navigation()
            }
        }

        routeTable["readingChallengeCampaign"] = RouteAction { activity, uri ->
            // guareading://readingChallengeCampaign?activityId=xxx&albumId=xx
            val campaignId = uri?.getQueryParameter("activityId") ?: ""
            // Both ids default to empty strings, so the page opens even when the link omits them.
            val albumId = uri?.getQueryParameter("albumId") ?: ""
            ARouter.getInstance()
                .build("/ggr_sign/FreeLimitedActivity")
                .withString("readChallengeCampaignId", campaignId)
                .withString("readChallengeAlbumId", albumId)
                .navigation(activity, 1)
        }

        // 新购买路由：guareading://newPurchaseDetail
        routeTable["newPurchaseDetail"] = "/ggr_purchase/newactivity"
    }

    /**
     * Navigate to the ARouter path resolved from [uri].
     *
     * A [RouteAction] entry runs its callback. When the key matches a [RouteOptions] / [RouteWithParams]
     * entry, its preset parameters (e.g. url, orientation, tab_index) are added to the query params.
     *
     * [routeTable] entries take precedence over [RouteRegistry] entries for the same key.
     *
     * @param context current Activity
     * @param uri parsed deep link URI
     * @param waitLogin if true, navigates with request code 1
     * @return true if a valid route was found and dispatched, false otherwise
     */
    fun navigate(context: Activity, uri: Uri?, waitLogin: Boolean = false): Boolean {
        // A null uri, including one from navigateToUrl with a null url, is rejected before any
        // logging.
        if (uri == null) return false

        // Record deep link source tracking
        val source = uri.getQueryParameter("source")
        // Only sources starting with "msg." or "push" are logged, as text-open and push-open
        // events respectively; logging runs before the lookup, so it also happens for links that
        // resolve to no route.
        if (source?.startsWith("msg.") == true) {
            GuaReadingLogger.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
                textOpenBuilder.apply {
                    this.source = source
                    this.url = uri.toString()
                }
            })
        } else if (source?.startsWith("push") == true) {
            GuaReadingLogger.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
                pushOpenBuilder.apply {
                    this.source = source
                    this.url = uri.toString()
                }
            })
        }

        // When the host is "guareading", the path is the route key
        val key = if (uri.host == "guareading") uri.path else uri.host
        // routeTable entries take priority; RouteRegistry is the fallback.
        val pathValue = routeTable[key] ?: RouteRegistry.getRoutes()[key]
        
        // Handle RouteAction callback
        if (pathValue is RouteAction) {
            // A RouteAction with a callback takes over fully and returns true without building a
            // postcard; one with a null callback falls through, matches no case in the when below,
            // and ends in false.
            pathValue.callback?.let {
                it(context, uri)
                return true
            }
        }
        
        // A key missing from both tables gives a null pathValue and thus false, as does a
        // RouteOptions whose path is null.
        val path = when (pathValue) {
            is String -> pathValue
            is RouteWithParams -> pathValue.getPath()
            is RouteOptions -> pathValue.path
            else -> null
        }
        // Extract query params from URI
        val params = uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }.toMutableMap()
        
        // Inject predefined params when value is RouteWithParams
        if (pathValue is RouteWithParams) {
            // putAll runs after the URI parameters are copied, so preset values replace link
            // values with the same name.
            pathValue.getParams()?.let { routeParams -> params.putAll(routeParams) }
        }
        
        // Inject RouteOptions when value is RouteOptions
        if (pathValue is RouteOptions) {
            // topBarMode likewise replaces a link value of the same name.
            pathValue.pageUrl?.let { params["KEY_URL"] = WebUrlManager.resolveUrl(it) }
            pathValue.topBarMode?.let { params["topBarMode"] = it }
            // landscape=true in the link beats the configured orientation; otherwise a configured
            // orientation replaces any orientation query parameter, and with neither, the link's
            // own orientation is kept.
            if (uri.getQueryParameter("landscape") == "true") {
                params["orientation"] = "0" // 横屏
            } else {
                // 从路由配置中获取 orientation
                pathValue.orientation?.let { orientationValue ->
                    params["orientation"] = orientationValue.toInt().toString()
                }
            }
            // hideTopBar is always sent for RouteOptions, as "1" or "0".
            params["hideTopBar"] = if (pathValue.hideTopBar) "1" else "0"
        }

        return if (path != null) {
            val postcard = ARouter.getInstance().build(path)
            // URI and preset parameters alike are attached as string extras.
            params.forEach { (key, value) ->
                postcard.withString(key, value)
            }
            // With waitLogin the page starts for result with request code 1 and
            // ForwardNavigationCallback, otherwise a plain start with PlainNavigationCallback;
            // both callbacks react only to interruptions of vipPurchase destinations.
            if (waitLogin) {
                postcard.navigation(context, 1, ForwardNavigationCallback())
            } else {
                postcard.navigation(context, PlainNavigationCallback())
            }
            // true only means a postcard was dispatched, not that the destination opened.
            true
        } else {
            false
        }
    }

    /**
     * Convenience wrapper: parse [url] to [Uri] and delegate to [navigate].
     */
    fun navigateToUrl(context: Activity, url: String?, waitLogin: Boolean = false): Boolean {
        // A null url yields a null uri, which navigate answers with false; Uri.parse does not
        // validate, so an unknown host or path simply resolves to no route.
        val uri = url?.let { Uri.parse(it) }
        return navigate(context, uri, waitLogin)
    }
}
