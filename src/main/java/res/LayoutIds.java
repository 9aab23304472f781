/*
 * Names layouts of the Disney pages, all read from the disney module's R.layout. These cover the
 * roadmap activity, its album items and their loading state, the video lesson's exit and confirm
 * dialogs, and the star header, detail header, group and sub-lesson rows.
 */
package res;

import com.alvetro.library.disney.R;

/**
 * Layouts of the Disney pages and of the video lesson's dialogs.
 */
public final class LayoutIds {
  /**
   * Here and below, several constant names differ from the resource names they hold, so search by
   * the resource name when tracing a layout.
   */
  public static final int ACTIVITY_DISNEY_ROADMAP = R.layout.activity_disney_road_map;

  public static final int jigl_disney_album_real_item_layout = R.layout.jigl_disney_album_real_item_layout;

  public static final int jigl_disney_album_real_loading_item_layout = R.layout.jigl_disney_album_real_loading_item_layout;

  public static final int exitDialog = R.layout.dialog_video_exit;

  public static final int confirmDialog = R.layout.dialog_video_confirm;

  public static final int starHeader = R.layout.item_disney_star_header;

  public static final int detailHeader = R.layout.item_disney_header;

  public static final int groupItem = R.layout.item_disney_group;

  public static final int subLessonWide = R.layout.item_disney_sub_lesson_wide;

  public static final int subLessonItem = R.layout.item_disney_sub_lesson;
}
