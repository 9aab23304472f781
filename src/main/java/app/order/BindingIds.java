package app.order;

/**
 * Binding variable ids of the order module's layouts (the shared app.BR ids).
 */
public final class BindingIds {
  public static final int _all = app.BR._all;

  public static final int all = app.BR.all;

  public static final int vm = app.BR.vm;

  public static final int l = app.BR.vm;
}
