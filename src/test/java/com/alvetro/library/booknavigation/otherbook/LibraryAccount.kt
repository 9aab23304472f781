package com.alvetro.library.booknavigation.otherbook

import android.os.Looper
import account.AccountCenter
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import testsupport.SharedApiServer

/**
 * A fresh account with one baby on the shared API stand-in (so no other test's favourites or
 * readings show up), signed in to the app; and what its baby does on the server (read, favourite).
 */
class LibraryAccount private constructor(val user: UserInfoEntity) {

    fun favourite(bookId: String) = send("POST", "/api/books/mine/favorite", "{\"bookId\":\"$bookId\"}")

    fun read(bookId: String) = send("POST", "/api/books/progress", "{\"bookId\":\"$bookId\",\"subLessonId\":\"${bookId}_listen\"}")

    private fun send(method: String, path: String, json: String): String = call(method, path, json, user)

    companion object {
        fun signUp(): LibraryAccount {
            val guest = Gson().fromJson(call("POST", "/api/user/guest", "{}", null), UserInfoEntity::class.java)
            call("POST", "/api/babies", "{\"birthday\":\"2019-05-01\",\"grade\":\"k1\",\"letterDegree\":1,\"readingDegree\":1}", guest)
            AccountCenter.instance.loginUser(guest)
            shadowOf(Looper.getMainLooper()).idle()
            return LibraryAccount(guest)
        }

        private fun call(method: String, path: String, json: String, user: UserInfoEntity?): String {
            val request = Request.Builder().url(SharedApiServer.baseUrl.trimEnd('/') + path)
                .method(method, json.toRequestBody("application/json".toMediaType()))
            if (user != null) request.header("Authorization", okhttp3.Credentials.basic(user.data._id, user.data.tok))
            OkHttpClient().newCall(request.build()).execute().use { return it.body!!.string() }
        }

        /** Runs the main looper until [done] holds (the app's requests answer on the main thread). */
        fun idleUntil(done: () -> Boolean) {
            repeat(500) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                Thread.sleep(20)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
