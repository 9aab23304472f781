package app.res;

/**
 * The Disney album info layout, bound by RoadmapListBinding.
 */
public final class LayoutIds {
  public static final int roadmapList = com.alvetro.library.disney.R.layout.fragment_album_info;
}
