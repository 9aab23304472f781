/*
 * Gives the word bank screens short names for colour and drawable ids of the shared library's R
 * class. Each constant holds exactly that R id, so a screen using one of these names gets the
 * resource the library defines.
 */
package app.theme;

import com.alvetro.library.R;

/**
 * Colour and drawable ids of the word bank screens.
 */
public final class ColorIds {
  /**
   * Three colour ids, one per score band, from high to low.
   */
  public static final int scoreHigh = R.color.ggr_words_score_high;
  public static final int scoreMedium = R.color.ggr_words_score_medium;
  public static final int scoreLow = R.color.ggr_words_score_low;
  /**
   * A colour id, not a drawable, although it serves as a placeholder.
   */
  public static final int vipEntrancePlaceholder = R.color.ggr_words_placeholder;
  public static final int recordBackground = R.drawable.ggr_words_record_bg;
  public static final int stopIcon = R.drawable.ggr_words_stop_icon;
  public static final int waveBar = R.drawable.ggr_words_wave_bar;
  /**
   * The arrow drawables for the mask's shown and hidden states.
   */
  public static final int maskArrowShown = R.drawable.ggr_words_mask_arrow_shown;
  public static final int maskArrowHidden = R.drawable.ggr_words_mask_arrow_hidden;
  /**
   * On and off drawables for the playing and speaking buttons.
   */
  public static final int playing_on = R.drawable.ggr_words_playing_on;
  public static final int playing_off = R.drawable.ggr_words_playing_off;
  public static final int speaking_on = R.drawable.ggr_words_speaking_on;
  public static final int speaking_off = R.drawable.ggr_words_speaking_off;
  public static final int iconRes = R.drawable.ggr_words_person_icon;
  public static final int altIconRes = R.drawable.ggr_words_person_icon_alt;
  public static final int avatarPlaceholder = R.drawable.ggr_words_avatar_placeholder;
  /**
   * Sentence item backgrounds for the highlighted and normal states. The upper-case names are
   * plain int fields.
   */
  public static final int HIGHLIGHT = R.drawable.ggr_words_sentence_highlight;
  public static final int NORMAL = R.drawable.ggr_words_sentence_normal;
  /**
   * Backgrounds for collected and not-collected items.
   */
  public static final int collectedBackground = R.drawable.ggr_words_collected_bg;
  public static final int normalBackground = R.drawable.ggr_words_normal_bg;
  /**
   * Tab indicator drawables for the selected and normal tabs.
   */
  public static final int tabIndicatorSelected = R.drawable.ggr_words_tab_indicator_selected;
  public static final int tabIndicatorNormal = R.drawable.ggr_words_tab_indicator_normal;
}
