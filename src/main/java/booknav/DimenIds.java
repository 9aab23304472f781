/*
 * Re-exports dimension resource ids of the booknavigation module as int constants under the
 * booknav package, so code there can use them without importing that module's R class.
 */
package booknav;

import com.alvetro.library.booknavigation.R;

/**
 * Dimensions of the book-detail screen and its core-words dialog.
 */
public final class DimenIds {
  /**
   * Each field holds a resource id, not a pixel size; resolve it through Resources to get the
   * actual dimension.
   */
  public static final int desiredDimen5 = R.dimen.desiredDimen5;
  public static final int desiredDimen8 = R.dimen.desiredDimen8;
  public static final int desiredDimen16 = R.dimen.desiredDimen16;
  public static final int desiredDimen50 = R.dimen.desiredDimen50;
  public static final int word_single_limit = R.dimen.word_single_limit;
  public static final int word_item_horizontal_padding = R.dimen.word_item_horizontal_padding;
  public static final int word_item_top_padding = R.dimen.word_item_top_padding;
}
