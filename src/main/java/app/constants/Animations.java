/*
 * Constants holding the reading library's raw resource ids for the result-page animations,
 * referenced through app.constants.
 */
package app.constants;

import com.alvetro.library.reading.R;

/** Lottie animations of the lesson result pages. */
public final class Animations {
  public static final int levelOne = R.raw.ggr_reading_level_one;
  public static final int levelTwo = R.raw.ggr_reading_level_two;
  public static final int levelThree = R.raw.ggr_reading_level_three;
  public static final int star = R.raw.ggr_reading_star;
}
