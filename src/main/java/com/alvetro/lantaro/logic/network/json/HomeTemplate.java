/*
 * Maps the home screen response into plain fields: a status code and a DataBean. Each nested class
 * of DataBean mirrors one block of the JSON, such as progress counters, course lists, splash and
 * skin entries and an avatar state. Gson fills each field from the key of the same name unless
 * @SerializedName names another key. The only behavior is in small helpers that turn status
 * strings into booleans, a resource id or a fixed asset path, plus a null-and-empty check on
 * course banners.
 */
package com.alvetro.lantaro.logic.network.json;

import java.io.Serializable;
import java.util.List;

import app.resources.ResourceIdsPrimary;

import com.google.gson.annotations.SerializedName;

public class HomeTemplate {

    public int code;
    public DataBean data;

    public static class DataBean {

        public MetricBean metric;
        public Xx xx;
        public McBean mc;
        public PhBean ph;
        public Curatedentry curatedentry;
        /**
         * Resolves to the nested DataBean.Guavatar declared below, which shadows the top-level
         * Guavatar class of the same package.
         */
        public Guavatar guavatar;
        public CourseList courselist;
        public RoadmapBean roadmap;
        public List<Splash> splash;
        public List<Skin> skin;
        public String mask;
        public String dailysentence;
        public String GuaClassPurchased;
        public String GuaClassStage;
        public boolean homenotif;
        public boolean clockinnotif;

        public static class Splash implements Serializable{
            public String _id;
            /**
             * startts and endts give each splash a start and end bound as longs, and nothing in
             * this class compares them to a clock.
             */
            public long startts;
            public long endts;
            public String img;
            public int showcnt;
            public int startage;
            public int endage;
            public boolean clicked;
            public String path;
            public String url;
            public int showTimes;
        }

        public static class Xx implements Serializable {
            private static final long serialVersionUID = 2207380365428594484L;
            public int cur;
            public String ttl;
            public String url;
            public String lv;
            public int days;
            public String status;
            /**
             * The JSON key trial is read into isPreview, and the key paid is read into isPaid
             * below.
             */
            @SerializedName("trial")
            public boolean isPreview;
            @SerializedName("paid")
            public boolean isPaid;

            /**
             * Calling equals on the literal means a null or unknown status returns false instead
             * of throwing.
             */
            public boolean isExpired() {
                return "expired".equals(status);
            }

            public boolean isAvailable() {
                return "available".equals(status);
            }
        }

        public static class MetricBean {
            public String words;
            public String phonics;
            public String sentences;
        }

        public static class CourseData {}

        public static class CourseList {
            /**
             * Inside CourseList, CourseData means the nested CourseList.CourseData below, not the
             * empty DataBean.CourseData declared above.
             */
            @SerializedName("data")
            public List<CourseData> data;

            public static class CourseData {
                @SerializedName("more")
                public String more;
                @SerializedName("courses")
                public List<CoursesBean> courses;
                @SerializedName("ttl")
                public String ttl;

                public static class CoursesBean {

                    @SerializedName("_id")
                    public String id;
                    @SerializedName("ttl")
                    public String ttl;
                    @SerializedName("desc")
                    public String desc;
                    @SerializedName("thmb")
                    public String thmb;
                    @SerializedName("target")
                    public String target;
                    @SerializedName("label")
                    public LabelBean label;
                    @SerializedName("completedCnt")
                    public int completedCnt;
                    public int position;

                    public static class LabelBean {
                        @SerializedName("bgColor")
                        public String bgColor;
                        @SerializedName("text")
                        public String text;
                    }
                }
            }

            /**
             * Returns false both when banner is null and when it is an empty list, so a response
             * with banner: [] gives false.
             */
            public boolean hasBanner(){
                return banner!=null && banner.size()>0;
            }

            public List<CourseRecommendTemplate.BannerBean> banner;
            public List<CourseRecommendTemplate.MiddleBean> middle;
        }

        public static class PhBean {
            public int total;
            public int cur;
            public String ttl;
            public String url;
            public String lv;
        }

        public static class Curatedentry {
            public List<Content> content;
            public String ttl;

            public static class Content {
                public String ttl;
                public String tgt;
                public String thmb;
                public String desc;
            }
        }

        public static class McBean {
            public String ttl;
            public String url;
            public int cur;
            public int total;
            public String lv;
        }

        public static class RoadmapBean {
            public int cur;
            public int total;
            public String ttl;
            public String url;
        }

        public static class Skin {
            public String _id;
            public long startts;
            public long endts;
            public String url;
            public String path;
            public String mcBg;
            public String squareBg;
            public String xxBg;
            public String flashIcon;
            public String phBg;
            public String watchIcon;
            public String readingIcon;
            public String listenIcon;
            public String oldmapBg;
            public String everyDayIcon;
        }

        /**
         * Holds the avatar state for the home screen, with status compared against the fixed
         * strings hungry, need, satisfy, necessary and sleep. Each isX method is true only for an
         * exact, case-sensitive match.
         */
        public static class Guavatar implements Serializable{
            private static final long serialVersionUID = 4353231820221058341L;

            public String _id;
            public boolean access;
            public String status;
            public String tgt;
            public String toast;

            public boolean isHungry() {
                return "hungry".equals(status);
            }

            public boolean isNeed() {
                return "need".equals(status);
            }

            public boolean isSatisfy() {
                return "satisfy".equals(status);
            }

            public boolean isNecessary() {
                return "necessary".equals(status);
            }

            public boolean isSleep() {
                return "sleep".equals(status);
            }


            /**
             * Picks an id from ResourceIdsPrimary: hungry gives firstId and sleep gives thirdId.
             * Every other status, including need, satisfy, necessary, null or an unknown value,
             * falls through to secondId.
             */
            public int getResByStatus() {
                if (isHungry()) {
                    return ResourceIdsPrimary.firstId;
                } else if (isSleep()) {
                    return ResourceIdsPrimary.thirdId;
                } else {
                    return ResourceIdsPrimary.secondId;
                }
            }

            /**
             * This and the other Uri getters return fixed asset paths and ignore status, so the
             * choice of getter decides the image.
             */
            public String getHungryUri() {
                return "assets://apng/icon_guavatar_hungry.png";
            }

            public String getSleepUri() {
                return "assets://apng/icon_guavatar_sleep.png";
            }

            public String getSatisfyUri() {
                return "assets://apng/icon_guavatar_normal.png";
            }

            public String getNeedUri() {
                return "assets://apng/icon_home_need.png";
            }

            public String getNecessaryUri() {
                return "assets://apng/icon_home_necessary.png";
            }

        }

    }
}
