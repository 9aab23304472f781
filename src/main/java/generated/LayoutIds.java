/*
 * Gives the purchase library's row layouts the names that the product page's list adapters use.
 * The constant names differ from the resource names, so look up a layout by the value it is
 * assigned.
 */
package generated;

import com.alvetro.library.purchase.R;

/**
 * Row layouts of the product page's lists (purchase.detail items).
 */
public final class LayoutIds {
  public static final int bannerItem = R.layout.ggr_item_purchase_banner;
  public static final int detailImageItem = R.layout.ggr_item_purchase_imge;
  public static final int pageItem = R.layout.ggr_item_purchase_sgu;
  public static final int sguBannerItem = R.layout.ggr_item_purchase_sgu_list_head;
  public static final int sguCardItem = R.layout.ggr_item_purchase_sgu_list_decoration;
  public static final int sguDescItem = R.layout.ggr_item_purchase_sgu_list_single;
  public static final int sguTitleItem = R.layout.ggr_item_purchase_sgu_list_multi;
}
