package app.generated;

/**
 * Layouts of the product page's pay sheet (phone and tablet), its QR popup and the
 * leave-the-purchase dialog.
 */
public final class LayoutRes {
  public static final int ggr_purchase_pay_sheet = R.layout.ggr_purchase_pay_sheet;
  public static final int ggr_purchase_pay_sheet_qr = R.layout.ggr_purchase_pay_sheet_qr;
  public static final int ggr_purchase_qr_popup = R.layout.ggr_purchase_qr_popup;
  public static final int ggr_purchase_abandon_dialog = R.layout.ggr_purchase_abandon_dialog;
}
