package resources;

import com.alvetro.library.booknavigation.R;

/**
 * Integers of the all-books page.
 */
public final class IntegerRes {
  public static final int DEFAULT = R.integer.default_count;
}
