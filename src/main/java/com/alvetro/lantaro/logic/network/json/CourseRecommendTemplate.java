/*
 * Models a course-recommendation response: a code plus a DataBean holding banner items, middle
 * sections of courses, and other course categories. The static getAllParameters splits the query
 * part of a target string on '&', and BannerBean.getId uses it to pull the value of a leading rid=
 * parameter. MiddleBean classifies its target by prefix, and each CoursesBean maps its status text
 * to flags, where a null or empty status gives false for every flag.
 */
package com.alvetro.lantaro.logic.network.json;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseRecommendTemplate {
    /**
     * Key prefix that getId looks for in the first query parameter.
     */
    public static final String RID = "rid=";

    private int code;
    private DataBean data;

    public static String[] getAllParameters(String target) {
        int questionMarkIndex = target.indexOf("?");
        int len = target.length();
        if (questionMarkIndex == -1 || questionMarkIndex >= len - 1) {
            return null;
        }

        String param = target.substring(questionMarkIndex + 1).trim();

        int paramLength = param.length();
        if (paramLength <= 0) {
            return null;
        }

        // With no '&', the result is a one-element array holding the whole parameter, whether or
        // not it splits into exactly one key and one value.
        if (!param.contains("&")) {
            String[] keyValue = param.split("=");
            if (keyValue != null && keyValue.length == 2) {
                return new String[] { param };
            }
        }

        // '&' has no special meaning in the split regex. Empty segments from "a&&b" stay in the
        // array, while trailing empty ones are dropped.
        return param.split("&");
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {

        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the three sections of the response; banner and middle are public fields, while others
     * is reached only through its accessors.
     */
    public static class DataBean {


        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<MiddleBean> getMiddle() {
            return middle;
        }

        public void setMiddle(List<MiddleBean> middle) {
            this.middle = middle;
        }

        public List<BannerBean> banner;
        public List<MiddleBean> middle;

        /**
         * Reuses CourseEntranceTemplete.CourseCat, so its prefix checks apply to these entries
         * too.
         */
        private ArrayList<CourseEntranceTemplete.CourseCat> others;

        public ArrayList<CourseEntranceTemplete.CourseCat> getOthers() {
            return others;
        }

        public void setOthers(ArrayList<CourseEntranceTemplete.CourseCat> others) {
            this.others = others;
        }

        public String _id;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }

    public static class BannerBean {
        public int pos;
        public String thmb;
        public String target;
        public String ttl;
        public boolean top;
        public boolean review;

        /**
         * Derived from pos alone: a banner counts as top when pos is 0, whatever the top field
         * holds.
         */
        public boolean isTop() {
            return pos == 0;
        }

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public String getThmb() {
            return thmb;
        }

        public void setThmb(String thmb) {
            this.thmb = thmb;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getTtl() {
            return ttl;
        }

        public void setTtl(String ttl) {
            this.ttl = ttl;
        }

        public String getId() {
            if (TextUtils.isEmpty(target)) {
                return null;
            }
            String[] params = getAllParameters(target);
            if (params == null || params.length <= 0) {
                return null;
            }
            String ridParam = params[0];
            if (ridParam.startsWith(RID)) {
                // After startsWith succeeds, indexOf returns 0, so the substring starts right
                // after the four characters of rid=. For "x?rid=" this gives an empty string.
                int index = ridParam.indexOf(RID);
                int len = RID.length();
                ridParam = ridParam.substring(index + len);
                return ridParam;
            }
            return null;
        }
    }

    public static class MiddleBean {
        public String cat;
        public List<CoursesBean> courses;
        public String sicon;
        public String target;
        public String ttl;

        public String getCat() {
            return cat;
        }

        public void setCat(String cat) {
            this.cat = cat;
        }

        public List<CoursesBean> getCourses() {
            return courses;
        }

        public void setCourses(List<CoursesBean> courses) {
            this.courses = courses;
        }

        public String getSicon() {
            return sicon;
        }

        public void setSicon(String sicon) {
            this.sicon = sicon;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getTtl() {
            return ttl;
        }

        public void setTtl(String ttl) {
            this.ttl = ttl;
        }

        /**
         * Uses the same prefix tests as CourseEntranceTemplete.CourseCat; a null target gives
         * false for both.
         */
        public boolean isLesson() {
            return target != null && target.startsWith("JLGL://lessons");
        }

        public boolean isStoryLesson() {
            return target != null && target.startsWith("JLGL://story_lessons");
        }

        public static class CoursesBean {
            private String cat;
            private String cttl;
            private int done;
            private boolean isnew;
            private String status;
            private String tgt;
            private String thmb;
            private String ttl;
            private String _id;

            /**
             * Each status check returns false for a null or empty status before comparing, so a
             * missing status sets none of the flags.
             */
            public boolean isPlay() {
                if (TextUtils.isEmpty(status))
                    return false;
                return status.equals("play");
            }

            public boolean isLock() {
                if (TextUtils.isEmpty(status))
                    return false;
                return status.equals("lock");
            }

            public boolean isDone() {
                if (TextUtils.isEmpty(status))
                    return false;
                // isDone and isRmb ignore case, while isPlay, isLock and isUnPay match exactly. So
                // "RMB" makes isRmb true but isUnPay false.
                return status.equalsIgnoreCase("done");
            }

            public boolean isRmb() {
                if (TextUtils.isEmpty(status))
                    return false;
                return status.equalsIgnoreCase("rmb");
            }

            public boolean isUnPay() {
                if (TextUtils.isEmpty(status))
                    return false;
                return status.equals("rmb");
            }

            public String getCat() {
                return cat;
            }

            public void setCat(String cat) {
                this.cat = cat;
            }

            public String getCttl() {
                return cttl;
            }

            public void setCttl(String cttl) {
                this.cttl = cttl;
            }

            public int getDone() {
                return done;
            }

            public void setDone(int done) {
                this.done = done;
            }

            public boolean isnew() {
                return isnew;
            }

            public void setIsnew(boolean isnew) {
                this.isnew = isnew;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTgt() {
                return tgt;
            }

            public void setTgt(String tgt) {
                this.tgt = tgt;
            }

            public String getThmb() {
                return thmb;
            }

            public void setThmb(String thmb) {
                this.thmb = thmb;
            }

            public String getTtl() {
                return ttl;
            }

            public void setTtl(String ttl) {
                this.ttl = ttl;
            }

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }
        }
    }
}
