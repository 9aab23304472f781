package resources;

/**
 * Binding variable ids of the all-books page (app.BR holds them).
 */
public final class BindingVariables {
  public static final int ALL = app.BR._all;
  public static final int ENTITY = app.BR.entity;
  public static final int VIEW_MODEL = app.BR.viewModel;
}
