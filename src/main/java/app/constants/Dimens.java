package app.constants;

import com.alvetro.library.reading.R;

/** Dimensions of the lesson result pages. */
public final class Dimens {
  public static final int horizontalMargin = R.dimen.ggr_reading_horizontal_margin;
}
