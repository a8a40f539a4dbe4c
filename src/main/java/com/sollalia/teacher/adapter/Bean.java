/*
 * Pairs one lesson from a course detail with the name of the group it belongs to, so a list can
 * carry both as one item. Both values are plain mutable fields, set by the constructor or the
 * setters, and neither is checked for null.
 */
package com.sollalia.teacher.adapter;

import com.sollalia.teacher.bean.CourseDetail;

    public class Bean {
    private CourseDetail.CourseInfoBean.CourseUnionsBean.LessonsBean lessonsBean;
    private String groupName;

    public Bean(CourseDetail.CourseInfoBean.CourseUnionsBean.LessonsBean lessonsBean, String groupName) {
        this.lessonsBean = lessonsBean;
        this.groupName = groupName;
    }

    public CourseDetail.CourseInfoBean.CourseUnionsBean.LessonsBean getLessonsBean() {
        return lessonsBean;
    }

    public void setLessonsBean(CourseDetail.CourseInfoBean.CourseUnionsBean.LessonsBean lessonsBean) {
        this.lessonsBean = lessonsBean;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
