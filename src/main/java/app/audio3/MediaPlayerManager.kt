/*
 * Keeps one looping MediaPlayer per raw resource id and ties its playback to the lifecycle of the
 * activities attached to that resource. attachPlayer records an activity class name and release
 * flag under the id and starts playback at once. Once register has installed the callbacks,
 * resuming such an activity starts the player, pausing pauses it, and destroying either releases
 * it or only detaches the activity. Activities are matched by class name, so all instances of one
 * class share an entry.
 */
package app.audio3

import android.app.Activity
import android.app.Application
import android.media.MediaPlayer
import android.os.Bundle
import com.alvetro.library.coremodel.media.GlobeMediaPlayer

object MediaPlayerManager {
    /**
     * Players by resource id, created lazily by startPlayer and removed only when a releasing
     * activity is destroyed.
     */
    private val players = mutableMapOf<Int, MediaPlayer>()

    /**
     * Activity class names attached to each resource id; a class listed under several ids resolves
     * to the last one iterated.
     */
    private val configs = mutableMapOf<Int, MutableSet<PlaybackConfig>>()

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            destroyPlayer(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            pausePlayer(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            startPlayer(activity)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }
    }

    private fun findPlayerKey(activity: Activity): Int {
        // 0 means the activity is attached to no resource, and startPlayer then creates nothing.
        var resId = 0
        configs.forEach { (key, config) ->
            config.forEach {
                if (it.name == activity.javaClass.name) {
                    resId = key
                }
            }
        }
        return resId
    }

    private fun isReleaseOnExit(activity: Activity): Boolean {
        var release = false
        configs.values.forEach { configSet ->
            configSet.find { it.name == activity.javaClass.name }?.run {
                release = this.release
            }
        }
        return release
    }

    private fun pausePlayer(activity: Activity) {
        players[findPlayerKey(activity)]?.run {
            if (isPlaying) {
                pause()
            }
        }
        // Runs for every paused activity, attached or not, and releases a playing GlobeMediaPlayer
        // rather than pausing it.
        GlobeMediaPlayer.getInstance().run {
            if (isPlaying()) {
                release()
            }
        }
    }

    private fun startPlayer(activity: Activity) {
        val resId = findPlayerKey(activity)
        if (resId != 0 && players[resId] == null) {
            // If create returns null, nothing is stored, so the next resume tries again.
            MediaPlayer.create(activity, resId)?.apply {
                isLooping = true
                players[resId] = this
            } ?: return
        }
        players[resId]?.let { player ->
            if (!player.isPlaying) player.start()
        }
    }

    private fun destroyPlayer(activity: Activity) {
        val resId = findPlayerKey(activity)
        val isRelease = isReleaseOnExit(activity)
        // Releasing stops the shared player and forgets every activity attached to that resource,
        // even live ones; otherwise only this class is detached and the player stays allocated.
        if (isRelease) {
            players[resId]?.run {
                stop()
                release()
            }
            players.remove(resId)
            configs.remove(resId)
        } else {
            configs[resId]?.removeAll { config -> config.name == activity.javaClass.name }
        }
    }

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    fun attachPlayer(resId: Int, activity: Activity, release: Boolean = true): MediaPlayerManager {
        val config: MutableSet<PlaybackConfig> = configs[resId] ?: mutableSetOf()

        // PlaybackConfig equality covers both fields, so attaching a class again with another
        // release flag adds a second entry, and isReleaseOnExit takes whichever it finds last.
        config.add(PlaybackConfig(activity.javaClass.name, release))
        configs[resId] = config
        startPlayer(activity)
        return this
    }

    private data class PlaybackConfig(val name: String, val release: Boolean) {
        override fun toString(): String = "Config(name=$name, release=$release)"
    }
}
