/*
 * Registers the four routes of the ggr_sign group in the table given to loadInto: two activities,
 * one fragment and one provider, ReadingChallengeServiceImpl. Every key starts with a capital
 * letter after the group prefix, while each stored path is lower case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvetro.library.sign.service.ReadingChallengeServiceImpl;
import com.alvetro.library.sign.ui.activity.FreeLimitedActivity;
import com.alvetro.library.sign.ui.activity.TestSevenActivity;
import com.alvetro.library.sign.ui.fragment.CheckInFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$ggr_sign implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both extras, readChallengeCampaignId and readChallengeAlbumId, use type code 8. That is the
    // same code readChallengeCampaignId gets in the ggr_home book detail route.
    atlas.put("/ggr_sign/FreeLimitedActivity", RouteMeta.build(RouteType.ACTIVITY, FreeLimitedActivity.class, "/ggr_sign/freelimitedactivity", "ggr_sign", new HashMap<String, Integer>() {{put("readChallengeCampaignId", 8); put("readChallengeAlbumId", 8);}}, -1, -2147483648));
    // The key MyReadingChallengeList resolves to a FRAGMENT route holding CheckInFragment, not to
    // an activity.
    atlas.put("/ggr_sign/MyReadingChallengeList", RouteMeta.build(RouteType.FRAGMENT, CheckInFragment.class, "/ggr_sign/myreadingchallengelist", "ggr_sign", null, -1, -2147483648));
    // This provider entry has no parameter map, and its key ReadingChallengeService differs in
    // case from its lower-case stored path.
    atlas.put("/ggr_sign/ReadingChallengeService", RouteMeta.build(RouteType.PROVIDER, ReadingChallengeServiceImpl.class, "/ggr_sign/readingchallengeservice", "ggr_sign", null, -1, -2147483648));
    atlas.put("/ggr_sign/TestSevenActivity", RouteMeta.build(RouteType.ACTIVITY, TestSevenActivity.class, "/ggr_sign/testsevenactivity", "ggr_sign", null, -1, -2147483648));
  }
}
