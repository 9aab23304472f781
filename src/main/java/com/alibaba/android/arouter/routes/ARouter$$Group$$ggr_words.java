/*
 * Registers the four word-bank activity routes into ARouter's atlas, each keyed by its path and
 * carrying the extras its injector reads, with their type codes. ARouter loads this table once,
 * when a path in the ggr_words group is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvetro.library.words.detail.word.WordsDetailActivity;
import com.alvetro.library.words.home.WordHomeActivity;
import com.alvetro.library.words.list.WordsListActivity;
import com.alvetro.library.words.topic.TopicListActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The word bank's routes (the @Route paths of its four activities), with the extras their
 * injectors read: 0 boolean, 3 int, 8 String, 10 Parcelable.
 */
public class ARouter$$Group$$ggr_words implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The detail route is the only one in this group with a boolean extra, is_topic; its other
    // three extras are Strings.
    atlas.put("/ggr_words/detail", RouteMeta.build(RouteType.ACTIVITY, WordsDetailActivity.class, "/ggr_words/detail", "ggr_words", new HashMap<String, Integer>() {{put("is_topic", 0); put("topic_id", 8); put("topic_name", 8); put("word_or_wordsets", 8);}}, -1, -2147483648));
    atlas.put("/ggr_words/home", RouteMeta.build(RouteType.ACTIVITY, WordHomeActivity.class, "/ggr_words/home", "ggr_words", new HashMap<String, Integer>() {{put("id", 8);}}, -1, -2147483648));
    // topic_data is the only extra in this group recorded with the Parcelable code.
    atlas.put("/ggr_words/topic", RouteMeta.build(RouteType.ACTIVITY, TopicListActivity.class, "/ggr_words/topic", "ggr_words", new HashMap<String, Integer>() {{put("topic_data", 10);}}, -1, -2147483648));
    // tabIndex is the only int extra here. The home route also has an extra named id, but each
    // route registers its own entry.
    atlas.put("/ggr_words/wordslistactivity", RouteMeta.build(RouteType.ACTIVITY, WordsListActivity.class, "/ggr_words/wordslistactivity", "ggr_words", new HashMap<String, Integer>() {{put("id", 8); put("tabIndex", 3);}}, -1, -2147483648));
  }
}
