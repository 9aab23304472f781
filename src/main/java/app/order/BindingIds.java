/*
 * Gives the order module its own names for the shared binding variable ids, so its layouts and
 * code reach app.BR values through one class; several names here resolve to the same id.
 */
package app.order;

/**
 * Binding variable ids of the order module's layouts (the shared app.BR ids).
 */
public final class BindingIds {
  /**
   * _all, all and data all carry BR._all, the id that signals a change to every property.
   */
  public static final int _all = app.BR._all;

  public static final int all = app.BR._all;

  public static final int vm = app.BR.vm;

  public static final int adapter = app.BR.adapter;

  public static final int itemDecoration = app.BR.itemDecoration;

  public static final int item = app.BR.item;

  public static final int viewModel = app.BR.viewModel;

  public static final int gift = app.BR.gift;

  public static final int selected = app.BR.selected;

  public static final int activityViewModel = app.BR.activityViewModel;

  /**
   * From here some names borrow another variable's id: myOrderVm, layoutId, clipboardHelper,
   * activityVm and addressViewModel equal activityViewModel, viewModel, handler, orderViewModel
   * and vm, so a binding cannot tell each pair apart.
   */
  public static final int myOrderVm = app.BR.activityViewModel;
  public static final int layoutId = app.BR.viewModel;
  public static final int clipboardHelper = app.BR.handler;
  public static final int activityVm = app.BR.orderViewModel;
  public static final int addressViewModel = app.BR.vm;
  public static final int orderViewModel = app.BR.orderViewModel;
  public static final int expressDetail = app.BR.expressDetail;
  public static final int trackingListener = app.BR.trackingListener;
  public static final int imageListener = app.BR.imageListener;
  public static final int handler = app.BR.handler;
  public static final int data = app.BR._all;
  public static final int position = app.BR.position;
}
