package app.order;

/**
 * Binding variable ids of the order module's layouts (the shared app.BR ids).
 */
public final class BindingIds {
  public static final int _all = app.BR._all;

  public static final int all = app.BR.all;

  public static final int vm = app.BR.vm;

  public static final int l = app.BR.vm;

  public static final int adapter = app.BR.adapter;

  public static final int itemDecoration = app.BR.itemDecoration;

  public static final int item = app.BR.item;

  public static final int viewModel = app.BR.viewModel;

  public static final int gift = app.BR.gift;

  public static final int selected = app.BR.selected;

  public static final int activityViewModel = app.BR.activityViewModel;

  public static final int myOrderVm = app.BR.activityViewModel;
}
