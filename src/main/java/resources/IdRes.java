package resources;

import com.alvetro.library.purchase.R;

/**
 * Ids of the retry buttons in SuperView's empty and error layouts, and of the error layout's image.
 */
public final class IdRes {
  public static final int emptyButton = R.id.empty_button;
  public static final int refreshButton = R.id.refresh_button;
  public static final int errorImage = R.id.error_image;
}
