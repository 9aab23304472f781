package res;

import com.alvetro.library.disney.R;

/** Placeholder art for covers that fail to load and for the error page. */
public final class ErrorImageConstants {
  public static final int ERROR_IMAGE = R.drawable.disney_error_image;

  public static final int defaultImage = R.drawable.disney_placeholder;

  public static final int groupCardBackground = R.drawable.disney_group_card_bg;
}
