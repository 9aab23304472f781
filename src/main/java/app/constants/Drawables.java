/*
 * Constants holding the reading library's drawable ids: the normal and selected backgrounds for
 * the first and second tab, and the speaker as a still icon and as an animation.
 */
package app.constants;

import com.alvetro.library.reading.R;

/** Drawables of the lesson result pages. */
public final class Drawables {
  public static final int firstTabNormal = R.drawable.ggr_reading_tab_left_normal;
  public static final int firstTabSelected = R.drawable.ggr_reading_tab_left_selected;
  public static final int secondTabNormal = R.drawable.ggr_reading_tab_right_normal;
  public static final int secondTabSelected = R.drawable.ggr_reading_tab_right_selected;
  public static final int iconSpeaker = R.drawable.ic_sentence;
  public static final int animSpeaker = R.drawable.ic_sentence_anim;
}
