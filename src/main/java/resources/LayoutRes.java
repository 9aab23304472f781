package resources;

import com.alvetro.library.booknavigation.R;

/**
 * Layouts included by the all-books page.
 */
public final class LayoutRes {
  public static final int GGR_INDEX_FOOTER = R.layout.ggr_index_footer_view;
  public static final int GGR_INDEX_HEADER = R.layout.ggr_index_header_view;

  // Layouts of the home page's list rows (NewHomeFragment's delegates).
  public static final int newHomeHeader = R.layout.ggr_new_home_header;
  public static final int newHomeTabs = R.layout.ggr_new_home_tabs;
  public static final int operationBanner = R.layout.ggr_new_home_operation_banner;
  public static final int operationBannerItem = R.layout.ggr_item_operation_banner;
}
