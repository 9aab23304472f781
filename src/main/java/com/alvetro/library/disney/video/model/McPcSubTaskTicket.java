/*
 * Serializable ticket that carries a Lessons object, the index of one of its sub-items and
 * assorted display strings. Instances come only from Builder, because the constructor is private.
 * build copies the builder's values into a new ticket. getSub resolves position against
 * lesson.subs, and toString renders the ticket as JSON with Gson.
 */
package com.alvetro.library.disney.video.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class McPcSubTaskTicket implements Serializable {

    private static final long serialVersionUID = -7761821578551377354L;

    public Lessons lesson;
    public int parentPosition;
    public int position;
    public String type;
    public String dayCount;
    public String state;
    public String bgColor;
    public String resId;
    public boolean isPreview;
    public String starName;
    public String week;
    public String subName;
    public int reviewStar;
    public String productType;
    public ShareType shareType;
    public int target;
    public String albumName;

    /**
     * Treats null the same as an empty list, so callers need no separate null check.
     */
    public static <T> boolean isListEmpty(List<T> data) {
        return data == null || data.isEmpty();
    }


    public enum ShareType {

        NONE(0),
        IMAGE(1),
        H5(2);

        private int type;

        private ShareType(int type){
            this.type = type;
        }
    }


    public Lessons getLesson() {
        return lesson;
    }

    public int getPosition() {
        return position;
    }

    public String getResId() {
        return resId;
    }

    /**
     * Returns null instead of throwing when lesson or subs is null or position is out of range,
     * for example position 3 with two subs; any other exception is swallowed the same way.
     */
    public Lessons.SubsBean getSub() {
        try {
            return lesson.subs.get(position);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean hasSubs() {
        // True only for a non-null lesson whose subs list is non-null and non-empty. It does not
        // check that position is in range, so getSub can still return null.
        return lesson != null && !isListEmpty(lesson.subs);
    }


    @Override
    public String toString() {
        // Creates a new Gson on each call and serializes every non-transient instance field,
        // including the whole nested lesson.
        return new Gson().toJson(this);
    }

    /**
     * shareType, target and albumName are not taken from the builder and keep null, 0 and null
     * unless assigned later through their public fields. The builder's redId is stored in resId.
     */
    private McPcSubTaskTicket(Builder builder) {
        lesson = builder.lesson;
        parentPosition = builder.parentPosition;
        position = builder.position;
        resId = builder.redId;
        type = builder.type;
        dayCount = builder.dayCount;
        state = builder.state;
        bgColor = builder.bgColor;
        isPreview = builder.isPreview;
        starName = builder.starName;
        week = builder.week;
        subName = builder.subName;
        reviewStar = builder.reviewStar;
        productType = builder.productType;
    }


    /**
     * Every setter returns this for chaining. Unset values stay at Java defaults, so a ticket
     * built without setLessons has hasSubs false and getSub null. Each build makes a separate
     * ticket that shares the same Lessons reference.
     */
    public static class Builder implements Serializable {
        private int parentPosition;
        private int position;
        public String type;
        public String dayCount;
        public String state;
        private String bgColor;
        private boolean isPreview;
        private String starName;
        private String week;
        private String subName;
        private int reviewStar;
        private String productType;

        private Lessons lesson = null;
        private String redId;

        public McPcSubTaskTicket build() {
            return new McPcSubTaskTicket(this);
        }

        public Builder setBgColor(String bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setParentPosition(int parentPosition) {
            this.parentPosition = parentPosition;
            return this;
        }

        public Builder setReviewStar(int reviewStar) {
            this.reviewStar = reviewStar;
            return this;
        }

        public Builder setPreview(boolean isPreview) {
            this.isPreview = isPreview;
            return this;
        }

        public Builder setStarName(String starName) {
            this.starName = starName;
            return this;
        }

        public Builder setWeek(String week) {
            this.week = week;
            return this;
        }

        public Builder setSubName(String subName) {
            this.subName = subName;
            return this;
        }

        public Builder setLessons(Lessons lesson) {
            this.lesson = lesson;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setRedId(String redId) {
            this.redId = redId;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setState(String state) {
            this.state = state;
            return this;
        }

        public Builder setDayCount(String dayCount) {
            this.dayCount = dayCount;
            return this;
        }

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }
    }
}
