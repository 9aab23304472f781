package resources;

import com.alvetro.library.booknavigation.R;

/**
 * Sounds of the home page's tabs.
 */
public final class AudioIds {
  public static final int readingPlanTabSound = R.raw.home_tab_reading_plan;

  public static final int vocabularyTabSound = R.raw.home_tab_vocabulary;

}
