/*
 * Constants for web page URLs and share texts. Most entries are templates with %s slots filled by
 * String.format. Relative ones are appended to one of the three prefixes built from AppConfig,
 * while others already embed a base URL. Interface fields are static final, so every AppConfig
 * call runs once, when the interface is first initialized.
 */
package com.alvetro.lantaro.logic.share;

import zb.AppConfig;

public interface ShareUrlStrings {
    // 前缀 url
    String SHARE_URL_PRE = AppConfig.getShareBaseUrl() + "/";
    String SHARE_URL_SPA_PRE = AppConfig.getSpaBaseUrl() + "/";
    String SHARE_URL_SPA_PAGES_PRE = AppConfig.getSpaBaseUrl() + "/pages/";
    /**
     * Slots in order: record id, user id, baby id, app flag. For example,
     * String.format(COURSE_REPORT_URL, 7, 3, 9, 1) gives
     * course-preview.html?rid=7&user_id=3&baby_id=9&isfromapp=1.
     */
    String COURSE_REPORT_URL = "course-preview.html?rid=%s&user_id=%s&baby_id=%s&isfromapp=%s";
    String STORY_SHARE_URL_WITH_USER = "story-preview.html?rid=%s&baby_id=%s";
    String COURSE_SHARE_URL_WITH_USER = "course-preview.html?rid=%s&user_id=%s&isfromapp=%s";
    String COURSE_SHARE_URL = "course-preview.html?rid=%s&isfromapp=%s";
    /**
     * Fragment that goes between a page name and its query, e.g. "story" + SHARE_URL_MID gives
     * story-preview.html?.
     */
    String SHARE_URL_MID = "-preview.html?";
    String REGISTER_SHARE = "/checkin-share.html?user_id=%s&baby_id=%s";
    String REGISTER_HELP = "/checkin-faq.html";
    /**
     * An absolute link with no slots, used as is.
     */
    String SETTING_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.alvetro.lantaro";

    /**
     * Already absolute, so it is formatted without a prefix. Its slots are lesson id, album id and
     * type.
     */
    String SC_PURCHASE_URL = AppConfig.getSpaBaseUrl() + "/app/typec-purchase.html?lesson_id=%s&album_id=%s&type=%s";

    String SC_SHARE_URL = AppConfig.getSpaBaseUrl() + "/disneystar/share.html?lid=%s&sublid=%s&bid=%s&type=%s&source=%s";

    String REVIEW_SHARE_URL = AppConfig.getSpaBaseUrl() + "/app/revision-report.html?bid=%s&ava=%s&nick=%s&guaid=%s&type=%s";

    String LESSON_SHARE = "lesson-report.html?lid=%s&bid=%s&plan=%s";
    String LESSON_REPORT = "lesson-report.html?lid=%s&baby_id=%s";
    String LESSON_SHARE_SUPER = "lesson-share-super.html?lessonid=%s&baby_id=%s&type=%s&sublid=%s&source=%s&unit=%s";
    String LESSON_REFERRAL_URL = "lesson-referral.html?uid=%s&oid=%s";
    String CLASS_ENTRY = "classroom-entry.html?role=%s";
    /**
     * The two arguments are joined by a space, ahead of the fixed attribution text.
     */
    String FORUM_SHARE_TAIL_FORMAT = "%s %s（分享自 @咕噜噜APP官博 专注0-6岁英语启蒙）";
    String STORY_SHARE_FORMAT = "赶快和宝贝一起来读吧!%s";
    String WATCH_FORMAT = "我和我宝贝正在看《%s》";
    /**
     * The first slot is the singer and the second is the song title, in the order of the sentence.
     */
    String LISTEN_FORMAT = "我和我宝贝正在听%s的单曲《%s》来磨英语耳朵！";

    /**
     * Unlike STORY_SHARE_FORMAT, the Weibo formats carry their own attribution, so only the
     * variable parts are passed in.
     */
    String WEIBO_STORY_SHARE_FORMAT = "赶快和宝贝一起来读吧!%s 分享自 @咕噜噜APP官博 专注0-6岁英语启蒙）";
    String WEIBO_COURSE_SHARE_CONTENT_FORMAT = "推荐你和宝贝一个英语启蒙课程 %s ！%s（分享自 @咕噜噜APP官博 专注0-6岁英语启蒙）";
    String WEIBO_SETTING_FORMAT  = "我正在用@咕噜噜APP官博，宝贝英语启蒙神器，随时随地创造英语氛围，帮助不同程度的爸妈们轻松完成宝贝的英语启蒙。你也试试哟: %s";
    String WEIBO_WATCH_FORMAT = "我和我宝贝正在看《%s》！%s（来自@咕噜噜APP官博 专注0-6宝宝英语启蒙）";
    String WEIBO_LISTEN_FORMAT = "我和我宝贝正在听%s的单曲《%s》来磨英语耳朵！%s（来自@咕噜噜APP官博 专注0-6宝宝英语启蒙）";
    String WEIBO_COURSE_REPORT_CONTENT_FORMAT = "【英语启蒙Get!】我和%s学习了<%s>课程！%s（分享自 @咕噜噜APP官博 专注0-6岁英语启蒙）";

    String ENROLL_INTRO = "enroll-intro.html";
    String WECHAT_COURSE_INTO = "wechat-course-intro.html?lv=%s&sceneid=%s";

    String COURSE_SHARE_PREFIX_FORMAT = "推荐你和宝贝一个英语启蒙课程 %s";
    String COURSE_SHARE_TITLE_FORMAT = "推荐课程 %s ！";

    String STORY_SHARE_FORMAT_TITLE = "我和%s在「咕噜噜」读了「%s」绘本！";

    /**
     * Baby id comes before record id here, the reverse of COURSE_REPORT_URL.
     */
    String COURSE_REPORT = "course-preview.html?baby_id=%s&rid=%s";
    // 课程报告
    String SUPER_COURSE_REPORT = "course-report.html?bid=%s&lessonid=%s&unit=%s&guaid=%s";
    // 课程报告页
    String XX_COURSE_REPORT = "xxcourse-report.html?bid=%s&lessonid=%s&unit=%s&guaid=%s&location=%s";
    // 分享报告
    String TC_COURSE_REPORT = "jlgl-report/reportnine/index.html?bid=%s&lessonid=%s&unit=%s&guaid=%s&location=%s&weeknum=%s";
    // 课程试听
    String SINGLE_COURSE_REPORT = "interaction-preview.html?baby_id=%s&rid=%s";
    /**
     * Eight slots: bid, ava, guaid, nick, type, theme, target, review_star. REVIEW_SHARE_URL puts
     * nick before guaid, so arguments cannot be reused by position between the two.
     */
    String AI_REVIEW_REPORT = "app/revision-report.html?bid=%s&ava=%s&guaid=%s&nick=%s&type=%s&theme=%s&target=%s&review_star=%s";
    String USER_TERMS = AppConfig.getSpaBaseUrl() + "/pages/terms.html";
    String USER_PRIVATE = AppConfig.getSpaBaseUrl() + "/app/app-private.html";

    /**
     * A name and then a course title, e.g. "Tom" and "ABC" give Tom完成了"ABC"课程!.
     */
    String COURSE_REPORT_TITLE_FORMAT_FINISHED = "%s完成了\"%s\"课程!";
    String COURSE_REPORT_TITLE_FORMAT_NOT_FINISHED = "%s在学习\"%s\"课程!";

    /**
     * Each equals the part before "?" in SUPER_COURSE_REPORT, XX_COURSE_REPORT and
     * TC_COURSE_REPORT.
     */
    String SUPER_COURSE_REPORT_PAGE = "course-report.html";
    String XX_COURSE_REPORT_PAGE = "xxcourse-report.html";
    String TC_COURSE_REPORT_PAGE = "jlgl-report/reportnine/index.html";

    // about 页面
    String ABOUT = "about.html?appVersion=%s";
    String FAQ = "app-faq.html";

    // vip 介绍
    String VIP_INTRO = "vip-intro.html";
    String QUESTION_PAGE_URL = AppConfig.getSpaBaseUrl() + "/pages/purchase-consult.html?purchase=%s&source=%s&type=%s&id=%s";

    String MEMBER_RENEWAL = "member-renewal.html?canconsultation=%s";
    String VIDEO_PREVIEW_URL = "video-preview.html";
    String AUDIO_PREVIEW_URL = "audio-preview.html";

    String STORE_PAGE_URL = AppConfig.getSpaBaseUrl() + "/store-dia/index.html?bid=%s";
    String LOG_OUT_PAGE_URL = AppConfig.getSpaBaseUrl() + "/pages/logout.html";
    String CLASS_PURCHASE = "onlinecourse-purchase.html?source=%s&bid=%s&canconsultation=%s";
    String LESSON_PURCHASE = "lesson-purchase.html?baby_id=%s&type=%s&lid=%s&plan=%s&canconsultation=%s";
    String TICKET_TEARING = "ticket-tearing.html?couponid=%s&itemid=%s&Type=%s";
    /**
     * Same page without the couponid slot, so it takes two arguments instead of three.
     */
    String TICKET_TEARING_NO_COUPON = "ticket-tearing.html?itemid=%s&Type=%s";
    /**
     * The three ggr-buy-vip templates differ only in the route after #. Because the query follows
     * the #, it is part of the fragment, not the server query.
     */
    String GUA_READING_PURCHASE_SUCCESS = "app/ggr-buy-vip.html#/success?type=%s&itemid=%s&isReceived=%s";
    String GUA_READING_PURCHASE = "app/ggr-buy-vip.html#/?type=%s&itemid=%s&isReceived=%s";
    String GUA_READING_RECEIVE = "app/ggr-buy-vip.html#/receive?type=%s&itemid=%s&isReceived=%s";
    // 免费领取课程
    String UNIT_SHARE_UNLOCK_SHARE_URL = "/unit-shareunlock.html?unit_id=%s";
    String UNIT_SHARE_URL = "/unit-preview.html?unitid=%s&uid=%s&bid=%s";
    // 签到挑战
    String CHECK_IN_CHALLENGE = "app/checkin-challenge.html?bid=%s&source=%s";
    // 新人礼包
    String REDPACK = "redpack-referral.html?uid=%s";
    // 新人礼包第一周
    String NEWBIE_FIRSTWEEK = "newbie-firstweek.html?uid=%s&bid=%s";
    // 助力页
    String ASSIST = "friend-cutoff.html?uid=%s&bid=%s&courseid=%s";
    // 故事课程
    String STORY_COURSE = "story-course.html?lid=%s";
    // 儿童节抽奖
    String CHILDRENDSDAY_LOTTERY = "childrensday-lottery.html?uid=%s";
    // 万圣节活动
    String HALLOWEEN_CARNIVAL = "halloween-carnival.html?bid=%s";
    // 入学测试报告
    String ENTRANCE_REPORT = "exam-report.html?rid=%d&source=%s";
    // 故事书分享
    String WU_MING_LAN_STORY_BOOK_SHARE_URL = SHARE_URL_PRE + "story-pretail.html";
    // 咨询参数
    String CONSULTATION_PLAN_SUFFIX = "canconsultation=%s";
    // 自然拼读购买页面
    String NEWPHONI_PURCHASE = "/newphoni-purchase.html?canconsultation=%s";
    // 投屏帮助页面
    String CAST_SCREEN_HELPER = AppConfig.getSpaBaseUrl() + "/pages/miracast-guide.html?uid=%s&source=%s";
    // 兑换码
    String REDEEM_CODE = AppConfig.getSpaBaseUrl() + "/promotion/index.html#/redeem-code";
}
