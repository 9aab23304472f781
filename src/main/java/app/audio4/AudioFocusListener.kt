package app.audio4

/**
 * Told by AudioFocusHelper when the app gains or loses the audio focus ([canDuck]: only for a
 * short while).
 */
interface AudioFocusListener {
    fun onFocusGained()
    fun onFocusLost(canDuck: Boolean)
}
