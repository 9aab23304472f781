package audio.focus;

/**
 * Callback function for AudioFocus manager
 */
public interface AudioFocusCallback {
    /**
     * Invoked when an audio focus lost
     * @param isTransient true if focus lost is temporary
     */
    void onFocusLost(boolean isTransient);

    /**
     * Invoked when an audio focus gained
     */
    void onFocusGained();
}
