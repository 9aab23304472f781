/*
 * Gives the purchase module's layout resource ids stable names outside that module, each copied
 * from the module's R.layout under the same name. These cover the product page and its list rows:
 * banner, image, the SGU row with its decoration, head, single and multi variants, and the
 * purchase info page.
 */
package purchaseres;

import com.alvetro.library.purchase.R;

/**
 * Layouts of the purchase module (the product page and its list rows).
 */
public final class PurchaseLayouts {
  public static final int ggr_item_purchase_banner = R.layout.ggr_item_purchase_banner;
  public static final int ggr_item_purchase_imge = R.layout.ggr_item_purchase_imge;
  public static final int ggr_item_purchase_sgu = R.layout.ggr_item_purchase_sgu;
  public static final int ggr_item_purchase_sgu_list_decoration = R.layout.ggr_item_purchase_sgu_list_decoration;
  public static final int ggr_item_purchase_sgu_list_head = R.layout.ggr_item_purchase_sgu_list_head;
  public static final int ggr_item_purchase_sgu_list_multi = R.layout.ggr_item_purchase_sgu_list_multi;
  public static final int ggr_item_purchase_sgu_list_single = R.layout.ggr_item_purchase_sgu_list_single;
  public static final int ggr_purchase_info_new = R.layout.ggr_purchase_info_new;
}
