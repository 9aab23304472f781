package resources;

import com.alvetro.library.R;

/**
 * The buttons of SuperView's empty and error layouts.
 */
public final class IdRes {
    public static final int emptyButton = R.id.super_view_empty_button;

    public static final int refreshButton = R.id.super_view_refresh_button;
}
