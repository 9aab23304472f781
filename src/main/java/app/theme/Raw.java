package app.theme;

import com.alvetro.library.R;

/**
 * The topic screen's background music.
 */
public final class Raw {
  public static final int backgroundMusic = R.raw.ggr_words_topic_music;
}
