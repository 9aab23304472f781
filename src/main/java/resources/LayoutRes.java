package resources;

import com.alvetro.library.booknavigation.R;

/**
 * Layouts included by the all-books page.
 */
public final class LayoutRes {
  public static final int GGR_INDEX_FOOTER = R.layout.ggr_index_footer_view;
  public static final int GGR_INDEX_HEADER = R.layout.ggr_index_header_view;
}
