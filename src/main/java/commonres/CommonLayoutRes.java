package commonres;

import com.alvetro.library.booknavigation.R;

/**
 * Layouts of the common module.
 */
public final class CommonLayoutRes {
  public static final int ggr_layout_list_empty = R.layout.ggr_layout_list_empty;
}
