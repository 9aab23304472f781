package account;

import com.alvetro.library.R;

/**
 * Colour ids of the permission guide.
 */
public final class ColorIds {
  public static final int highlight = R.color.highlight_text;
  public static final int valueTextColor = R.color.baby_info_value_text;
}
