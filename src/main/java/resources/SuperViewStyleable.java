package resources;

import com.alvetro.library.purchase.R;

/**
 * SuperView's attributes: the layouts it shows while loading, when empty and on an error.
 */
public final class SuperViewStyleable {
  public static final int[] attributes = R.styleable.SuperView;
  public static final int loadingLayout = R.styleable.SuperView_loadingLayout;
  public static final int emptyLayout = R.styleable.SuperView_emptyLayout;
  public static final int errorLayout = R.styleable.SuperView_errorLayout;
}
