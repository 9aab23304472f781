package app.theme;

import com.alvetro.library.R;

/**
 * Sounds of the word bank screens.
 */
public final class MediaIds {
  public static final int wordHomeAudio = R.raw.ggr_words_home;
  public static final int wordsListAudio = R.raw.ggr_words_list;
}
