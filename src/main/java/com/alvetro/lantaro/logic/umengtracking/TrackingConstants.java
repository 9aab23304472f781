/*
 * Holds fixed string constants, grouped by kind into three nested interfaces for events, sources
 * and pages. Fields declared in an interface are implicitly public static final, so callers refer
 * to them as, for example, TRACKING_EVENTS.TRACKING_WATCH.
 */
package com.alvetro.lantaro.logic.umengtracking;

public class TrackingConstants {

    /**
     * The values mix title-case phrases with lowercase underscore names, so each must be used
     * exactly as written and not rebuilt from its constant name.
     */
    public interface TRACKING_EVENTS {
        /**
         * These are compile-time constants, so Java copies them into each class that uses them; a
         * changed value only takes effect in callers that are recompiled.
         */
        String TRACKING_SIGN_UP = "Sign Up";
        String TRACKING_SIGN_IN = "Sign In";
        String TRACKING_BIRTHDAY = "Birthday";
        String TRACKING_LOCK = "Lock";
        String TRACKING_SKIP = "Skip";
        String TRACKING_ROOM_CLICKS = "Room Clicks";
        String TRACKING_LADING_BUTTON_CLICK = "Lading Button Click";
        String TRACKING_CLICKS_ON_SIGN_IN_UP_VIEW = "Clicks on Sign In_Up View";

        String TRACKING_NOTIFICATION_VIEW = "notification_view";
        String TRACKING_LISTEN_VIEW = "listen_view";
        String TRACKING_WATCH_VIEW = "watch_view";
        String TRACKING_PROGRESS_VIEW = "Progress View";
        String TRACKING_PLAYLIST_VIEW = "Playlist View";
        String TRACKING_LANDING_VIEW = "Landing View";
        String TRACKING_SIGN_IN_UP_VIEW = "Sign In_Up View";
        String TRACKING_START_VIEW = "Start View";

        String TRACKING_WATCH_CONTROL = "Watch Control";
        String TRACKING_WATCH = "Watch";
        String TRACKING_LISTEN = "Listen";

        String TRACKING_WATCH_DURATION = "Watch Duration";
        String TRACKING_LISTEN_DURATION = "Listen Duration";
        String TRACKING_LISTEN_DURATION_NEW = "Listen Duration New";

        String TRACKING_HOME_BANNER_CLICK = "Home Banner Click";
        String TRACKING_HOME_DAILY_REC_CLICK = "Home Daily Rec Click";
        String TRACKING_HOME_TOOL_CLICK = "Home Tool Click";
        String TRACKING_TOOL_VIEW = "Tool View";
        String TRACKING_COMMUNITY_HOME_VIEW = "Community Home View";
        String TRACKING_OTHER_VIEW = "Other View";
        String TRACKING_PERSONAL_POST_CLICK = "Personal Post Click";
        String TRACKING_PROFILE_PCITURE_CLICK = "Profile Picture Click";
        String TRACKING_POST = "Post";
        String TRACKING_SHARE_DIALOG_WITH_BABY = "Share Dialog with Baby";
        String TRACKING_SHARE_DIALOG_CLICK = "Share Dialog Click";
        String TRACKING_PLAYLIST_CLICK = "Playlist Click";
        String TRACKING_POSTING_VIEW = "Posting View";
        String TRACKING_VIEW_POST = "View Post";
        String TRACKING_PROMOTION_CLICK = "Promotion_Click";
        String TRACKING_FILTER_TOPIC = "Filter Topic";
        String TRACKING_REPLY = "Reply";
        String TRACKING_POST_DETAIL_VIEW = "Post Detail View";
        String TRACKING_DELETE_TOPIC_REPLY = "Delete Topic/Reply";
        String TRACKING_SEARCH_CLICK = "Search Click";
    }

    /**
     * The values "Reply" and "Post" also appear in TRACKING_EVENTS, so a value alone does not show
     * which group it came from.
     */
    public interface TRACKING_SOURCES {
        String SOURCE_LIKE = "Like";
        String SOURCE_REPLY = "Reply";
        String SOURCE_SAVE = "Save";
        String SOURCE_PROGRESS = "Progress";
        String SOURCE_POST = "Post";
        String SOURCE_MY_POSTS = "MyPosts";
        String SOURCE_OTHER = "Other";
    }

    public interface TRACKING_PAGES {
        String PAGE_COMMUNITY = "Community page";
        String PAGE_TOOLS = "Tools page";
        String PAGE_OTHER = "Other page";
    }
}
