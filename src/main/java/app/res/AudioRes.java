package app.res;

/**
 * Raw audio ids of the app module (the home page's guide voice).
 */
public final class AudioRes {
  public static final int homeGuideFirstPage = R.raw.home_guide_first_page;

  public static final int homeGuideFirstPagePurchased = R.raw.home_guide_first_page_purchased;

  public static final int homeGuideSecondPage = R.raw.home_guide_second_page;
}
