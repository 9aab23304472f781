/*
 * Exposes five layout resource ids of the Disney module as constants with camel-case names; each
 * field just aliases its R.layout value.
 */
package courseres;

import com.alvetro.library.disney.R;

/** The layouts the Disney module's binder mapper knows. */
public final class LayoutIds {
  public static final int activityDisneyCourseDetail = R.layout.activity_disney_course_detail;

  public static final int activityDisneyRoadMap = R.layout.activity_disney_road_map;

  public static final int fragmentAlbumInfo = R.layout.fragment_album_info;

  public static final int itemDisneyHeader = R.layout.item_disney_header;

  public static final int itemDisneyLesson = R.layout.item_disney_lesson;
}
