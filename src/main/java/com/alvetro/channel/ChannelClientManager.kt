/*
 * Reads a user profile from another app's content provider and caches the parsed value in result.
 * If the provider cannot be acquired, it instead launches that app's translucent activity once, so
 * a later call can try again. Callers must check the returned Result before reading result.
 * tryCount is shared by all calls and is only ever incremented, so the launch happens at most once
 * while this object lives.
 */
package com.alvetro.channel

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import user.UserParser
import user.User as UserProfile

object ChannelClientManager {

    enum class Result(var code: Int) {
        FETCH_SUCCESS(0), FETCH_FAIL(1), FETCH_TRY_ONECE(2)
    }

    /**
     * Set only on FETCH_SUCCESS; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var result: UserProfile
    private var tryCount = 0

    fun fetchUser(context: Activity): Result {
        // Acquiring a client tests whether the provider exists; every branch below releases it.
        val acquireContentProviderClient = context.contentResolver.acquireContentProviderClient(Uri.parse("content://com.alvetro.channel.provider/user/query"))
        return if (acquireContentProviderClient != null) {
            context.contentResolver.query(Uri.parse("content://com.alvetro.channel.provider/user/query"), null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val parseUser = UserParser.parseUser(cursor.getString(cursor.getColumnIndex("user")))
                    if (parseUser != null) {
                        result = parseUser
                        acquireContentProviderClient.release()
                        Result.FETCH_SUCCESS
                    } else {
                        acquireContentProviderClient.release()
                        Result.FETCH_FAIL
                    }
                } else {
                    acquireContentProviderClient.release()
                    Result.FETCH_FAIL
                }
            }
                    ?: run {
                        acquireContentProviderClient.release()
                        Result.FETCH_FAIL
                    }
        } else {
            // Provider not reachable: try once to launch the channel activity of the host app
            val intent = Intent()
            intent.setComponent(ComponentName("com.alvetro.lantaro", "com.alvetro.channel.TranslucentActivity"))
            val resolveInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            // For example, the first call with the app installed moves tryCount from 0 to 1 and
            // returns FETCH_TRY_ONECE; the next unreachable call returns FETCH_FAIL.
            if (resolveInfoList.size > 0 && tryCount < 1) {
                tryCount++
                context.startActivityForResult(intent, 10001)
                Result.FETCH_TRY_ONECE
            } else {
                Result.FETCH_FAIL
            }
        }
    }
}
