/*
 * Models a course-entry response whose data holds a grid of course categories as a list of rows.
 * hasData needs both a non-null data and a non-empty grid, with the emptiness test delegated to
 * FlavorViewModel.isEmpty. Each CourseCat classifies its target by URI prefix.
 */
package com.alvetro.lantaro.logic.network.json;

import util.FlavorViewModel;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseEntranceTemplete implements Serializable {

    private static final long serialVersionUID = -2613790371954847225L;

    public int code;

    public Data data;

    public boolean hasData() {
        // Reading the field once into a local keeps the null check and the later access on the
        // same object.
        Data data = this.data;
        return data != null && !FlavorViewModel.isEmpty(data.course_cat);
    }

    public static class Data implements Serializable {

        private static final long serialVersionUID = 5983604147218533931L;

        public String _id;
        public ArrayList<ArrayList<CourseCat>> course_cat;

        public boolean hasCourseCat() {
            return !FlavorViewModel.isEmpty(course_cat);
        }
    }

    public static class CourseCat implements Serializable {

        private static final long serialVersionUID = -9178645849661195349L;

        public String thmb;//缩略图
        public String bicon;//图标
        public String target;//跳转目标
        public ArrayList<Age> age;
        public String ttl;//课程模块名称
        public String desc;//描述, 单元课程名字
        public String cat;//分类
        public String icon;
        public String courseid;

        /**
         * A null target counts as neither kind. The two prefixes differ right after the scheme, so
         * at most one of the two checks is true.
         */
        public boolean isLesson() {
            return target != null && target.startsWith("JLGL://lessons");
        }

        public boolean isStoryLesson() {
            return target != null && target.startsWith("JLGL://story_lessons");
        }
    }
}
