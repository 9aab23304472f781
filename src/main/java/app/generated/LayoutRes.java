package app.generated;

/**
 * Layouts of the product page's pay sheet (phone and tablet), its QR popup and the
 * leave-the-purchase dialog.
 */
public final class LayoutRes {
  public static final int b = R.layout.ggr_purchase_pay_sheet;
  public static final int c = R.layout.ggr_purchase_pay_sheet_qr;
  public static final int g = R.layout.ggr_purchase_qr_popup;
  public static final int h = R.layout.ggr_purchase_abandon_dialog;
}
