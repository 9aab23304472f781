/*
 * Constants holding the reading library's colour resource ids for normal, highlighted and tab
 * texts, referenced through app.constants.
 */
package app.constants;

import com.alvetro.library.reading.R;

/** Colours of the lesson result pages. */
public final class Colors {
  public static final int textNormal = R.color.ggr_reading_text_normal;
  public static final int textHighlight = R.color.ggr_reading_text_highlight;
  public static final int tabTextNormal = R.color.ggr_reading_tab_text_normal;
  public static final int tabTextSelected = R.color.ggr_reading_tab_text_selected;
}
