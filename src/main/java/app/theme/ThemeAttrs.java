package app.theme;

import com.alvetro.library.R;

/**
 * The recording button's pulse animation.
 */
public final class ThemeAttrs {
  public static final int recordingPulse = R.anim.ggr_words_recording_pulse;
}
