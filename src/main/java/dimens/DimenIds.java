package dimens;

import com.alvetro.library.booknavigation.R;

/**
 * Offsets of the vocabulary banner's pages (app.pagetransform.DepthPageTransformer).
 */
public final class DimenIds {
  public static final int pageOffsetMin = R.dimen.banner_page_offset_min;

  public static final int pageOffsetMax = R.dimen.banner_page_offset_max;
}
