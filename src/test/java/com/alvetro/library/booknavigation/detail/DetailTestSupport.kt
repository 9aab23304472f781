package com.alvetro.library.booknavigation.detail

import account.AccountCenter
import android.app.Activity
import android.content.Intent
import android.os.Looper
import apiserver.ApiServer
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.coremodel.http.data.VipEntity
import com.google.gson.Gson
import com.google.gson.JsonParser
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** Stand for screens of other parts in the routes the tests point at them. */
class LessonScreen : Activity()
class VipPage : Activity()
class LexilePage : Activity()

/**
 * What the detail tests share: a signed-in user of the stand-in API server (a new guest with a
 * baby, so nothing paid is unlocked; optionally made VIP by a paid order), waiting for the app's
 * network answers on the main looper, and routes of groups not yet in ARouter's root pointed at a
 * plain activity so that a test can read the navigation the app asked for.
 */
object DetailTestSupport {

    private var shared: ApiServer? = null

    /**
     * The API stand-in for these tests, started once in the test JVM: the app's network client is
     * made once per process with the base URL it finds first, so every class of this JVM must talk
     * to the same server. Called from each class's @BeforeClass, before the client exists.
     */
    @Synchronized
    fun startServer(): ApiServer {
        val server = shared ?: ApiServer.start().also { shared = it }
        System.setProperty("app.api.baseUrl", server.baseUrl())
        return server
    }

    /** Signs a new guest in on the server and in the app, with one baby; VIP only when [vip]. */
    fun signIn(server: ApiServer, vip: Boolean = false) {
        val guest = http(server, "POST", "api/user/guest", "{}")
        AccountCenter.instance.loginUser(Gson().fromJson(guest, UserInfoEntity::class.java))
        http(server, "POST", "api/babies", """{"birthday":"2019-06-01","grade":"k1"}""")
        if (vip) {
            val charge = http(server, "POST", "api/order/charge", """{"itemId":"vip_3m","spuId":"spu_vip","channel":"wx"}""")
            val orderNo = Regex("\"order_no\"\\s*:\\s*\"([^\"]+)\"").find(charge)!!.groupValues[1]
            check(server.confirmPayment(orderNo))
        }
        val vipData = JsonParser.parseString(http(server, "GET", "api/vip", null)).asJsonObject.get("data")
        AccountCenter.instance.updateVip(Gson().fromJson(vipData, VipEntity::class.java))
    }

    /** One call to the server as the signed-in user; returns the body (fails on an HTTP error). */
    fun http(server: ApiServer, method: String, path: String, body: String?): String {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", AccountCenter.instance.basicAuthHeader)
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        check(c.responseCode == 200) { "$method $path: ${c.responseCode} ${c.errorStream?.bufferedReader()?.readText()}" }
        return c.inputStream.bufferedReader().readText()
    }

    /** Idles the main looper until [done] holds (network answers arrive on it), at most 10 s. */
    fun waitUntil(what: String, done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Points [path] at a plain activity, standing for a screen of a group not in ARouter's root yet. */
    fun routeForTest(path: String, target: Class<out Activity>) {
        val warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse")
        val routes = warehouse.getDeclaredField("routes").apply { isAccessible = true }.get(null)
        @Suppress("UNCHECKED_CAST")
        (routes as MutableMap<String, RouteMeta>)[path] =
            RouteMeta.build(RouteType.ACTIVITY, target, path, path.split('/')[1], null, -1, Int.MIN_VALUE)
    }

    /** The text of the latest toast (the app's toasts carry it in their own view). */
    fun latestToastText(): String? {
        val view = ShadowToast.getLatestToast()?.view ?: return ShadowToast.getTextOfLatestToast()
        val texts = ArrayList<String>()
        fun collect(v: View) {
            if (v is TextView) texts.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(view)
        return texts.joinToString(" ")
    }

    /**
     * The next activity the app started (ARouter's interceptors run on a background thread first);
     * with [of], the next start of that screen, passing over others (a guest's first finished
     * recording also asks to bind a phone, at a time of its own).
     */
    fun nextStarted(of: Class<out Activity>? = null): Intent {
        var intent: Intent? = null
        waitUntil("an activity start") {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                ?.takeIf { of == null || it.component?.className == of.name }
            intent != null
        }
        return intent!!
    }
}
