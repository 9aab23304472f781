package dimens;

import com.alvetro.library.R;

/**
 * Dimensions of the vocabulary pager's page transform (DepthPageTransformer).
 */
public final class DimenIds {
    public static final int pageOffsetMin = R.dimen.page_offset_min;

    public static final int pageOffsetMax = R.dimen.page_offset_max;
}
