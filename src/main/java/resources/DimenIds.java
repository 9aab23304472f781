package resources;

import com.alvetro.library.booknavigation.R;

/**
 * Dimensions of the home page's rows.
 */
public final class DimenIds {
  public static final int bannerSpacing = R.dimen.home_banner_spacing;

}
