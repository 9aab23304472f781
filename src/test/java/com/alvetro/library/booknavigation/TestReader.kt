package com.alvetro.library.booknavigation

import account.AccountCenter
import android.os.Looper
import android.widget.TextView
import app.di.ApiService
import app.di.ServiceHub
import app.res.IdRes
import com.alvetro.library.coremodel.http.data.BabyParamEntity
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A reader signed in at the API stand-in, as the app signs in: a guest with one new baby (level L00). */
object TestReader {
    fun signInGuestWithBaby() = runBlocking {
        val api = ServiceHub.instance.getService(ApiService::class.java)
        AccountCenter.instance.loginUser(api.createGuestUser()!!)
        api.createBaby(BabyParamEntity(null, null, null, null))
    }

    /** Runs the main looper until check holds (the API calls answer on other threads). */
    fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The text of the app's last toast (its own layout, ToastUtils). */
    fun lastToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(IdRes.toastText)?.text?.toString()
}
