/*
 * Gathers drawable resource ids of the book navigation module into public constants, so other code
 * refers to these drawables through one class instead of the module's R class.
 */
package booknav;

import com.alvetro.library.booknavigation.R;

/**
 * Drawables of the book-detail screen (favourite, sub-lesson icons, record stars) and of the try-VIP
 * share poster.
 */
public final class BookMessages {
  /**
   * The on and off drawables are the two states of a single favourite toggle.
   */
  public static final int favoriteOn = R.drawable.ic_favorite_on;
  public static final int favoriteOff = R.drawable.ic_favorite_off;
  public static final int coverPlaceholder = R.drawable.bg_cover_placeholder;
  /**
   * Four star drawables cover the counts from zero to three.
   */
  public static final int starZero = R.drawable.ic_star_zero;
  public static final int starOne = R.drawable.ic_star_one;
  public static final int starTwo = R.drawable.ic_star_two;
  public static final int starThree = R.drawable.ic_star_three;
  /**
   * Backgrounds for the five sub-lesson kinds; the icon fields below follow the same order and
   * suffixes, so each background pairs with one icon.
   */
  public static final int bgSubLessonListen = R.drawable.bg_sub_lesson_listen;
  public static final int bgSubLessonRecord = R.drawable.bg_sub_lesson_record;
  public static final int bgSubLessonPreview = R.drawable.bg_sub_lesson_preview;
  public static final int bgSubLessonWordGame = R.drawable.bg_sub_lesson_word_game;
  public static final int bgSubLessonExercise = R.drawable.bg_sub_lesson_exercise;
  public static final int icSubLessonListen = R.drawable.ic_sub_lesson_listen;
  public static final int icSubLessonRecord = R.drawable.ic_sub_lesson_record;
  public static final int icSubLessonPreview = R.drawable.ic_sub_lesson_preview;
  public static final int icSubLessonWordGame = R.drawable.ic_sub_lesson_word_game;
  public static final int icSubLessonExercise = R.drawable.ic_sub_lesson_exercise;
  /**
   * The last three fields keep their resource names as field names, unlike the camel-case fields
   * above.
   */
  public static final int share_poster_bg = R.drawable.share_poster_bg;
  public static final int default_avatar = R.drawable.default_avatar;
  public static final int qr_logo = R.drawable.qr_logo;
}
