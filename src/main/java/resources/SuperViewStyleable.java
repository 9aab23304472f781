package resources;

import com.alvetro.library.R;

/**
 * SuperView's styled attributes: the layouts of its loading, empty and error states.
 */
public final class SuperViewStyleable {
    public static final int[] attributes = R.styleable.SuperView;

    public static final int loadingLayout = R.styleable.SuperView_loadingLayout;

    public static final int emptyLayout = R.styleable.SuperView_emptyLayout;

    public static final int errorLayout = R.styleable.SuperView_errorLayout;
}
