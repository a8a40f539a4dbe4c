/*
 * Nested data for one course: courseInfo holds a list of units, and each unit holds a list of
 * lessons with an id, two name fields, a type, timing fields and room fields. Every getter returns
 * its field as stored and every setter keeps the reference it is given, so lists are shared rather
 * than copied, and no value is checked.
 */
package com.sollalia.teacher.bean;

import java.util.List;

/**
 * A course with its units (courseUnions) and each unit's lessons, as queryMyCourse sends them.
 */
public class CourseDetail {

    /**
     * Null until set; reaching the units through getCourseInfo().getCourseUnions() needs a null
     * check at each step.
     */
    private CourseInfoBean courseInfo;

    public CourseInfoBean getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(CourseInfoBean courseInfo) {
        this.courseInfo = courseInfo;
    }

    public static class CourseInfoBean {

        /**
         * May be null when never set, which a loop over it must treat differently from an empty
         * list.
         */
        private List<CourseUnionsBean> courseUnions;

        public List<CourseUnionsBean> getCourseUnions() {
            return courseUnions;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show through this object.
         */
        public void setCourseUnions(List<CourseUnionsBean> courseUnions) {
            this.courseUnions = courseUnions;
        }

        public static class CourseUnionsBean {

            /**
             * A primitive long, so an unset id reads as 0.
             */
            private long idCourseUnion;
            private String unionNameCH;
            private String unionNameEN;
            /**
             * The lessons of this unit; the list can be null or empty.
             */
            private List<LessonsBean> lessons;

            public long getIdCourseUnion() {
                return idCourseUnion;
            }

            public void setIdCourseUnion(long idCourseUnion) {
                this.idCourseUnion = idCourseUnion;
            }

            public String getUnionNameCH() {
                return unionNameCH;
            }

            public void setUnionNameCH(String unionNameCH) {
                this.unionNameCH = unionNameCH;
            }

            public String getUnionNameEN() {
                return unionNameEN;
            }

            public void setUnionNameEN(String unionNameEN) {
                this.unionNameEN = unionNameEN;
            }

            public List<LessonsBean> getLessons() {
                return lessons;
            }

            public void setLessons(List<LessonsBean> lessons) {
                this.lessons = lessons;
            }

            /**
             * lessonType: 0 recorded, 1 live, 2 whiteboard. Times are in seconds, null when
             * the lesson has none.
             */
            public static class LessonsBean {

                private long idLesson;
                private String lessonNameCH;
                private String lessonNameEN;
                /**
                 * A primitive int, so an unset lessonType reads as 0 and cannot be told apart from
                 * an explicit 0.
                 */
                private int lessonType;
                /**
                 * A boxed Long, so an absent time stays null; unboxing it into a long without a
                 * check throws NullPointerException.
                 */
                private Long liveStartTime;
                private Long liveTime;
                /**
                 * This and the other string fields stay null until set; nothing here ties them to
                 * lessonType.
                 */
                private String voiceRoom;
                private String chatRoom;
                private String transcribeVedioVid;
                private String livepushUrl;

                public long getIdLesson() {
                    return idLesson;
                }

                public void setIdLesson(long idLesson) {
                    this.idLesson = idLesson;
                }

                public String getLessonNameCH() {
                    return lessonNameCH;
                }

                public void setLessonNameCH(String lessonNameCH) {
                    this.lessonNameCH = lessonNameCH;
                }

                public String getLessonNameEN() {
                    return lessonNameEN;
                }

                public void setLessonNameEN(String lessonNameEN) {
                    this.lessonNameEN = lessonNameEN;
                }

                public int getLessonType() {
                    return lessonType;
                }

                public void setLessonType(int lessonType) {
                    this.lessonType = lessonType;
                }

                /**
                 * Returns the boxed value, which may be null; compare it with equals, or unbox it
                 * only after a null check.
                 */
                public Long getLiveStartTime() {
                    return liveStartTime;
                }

                public void setLiveStartTime(Long liveStartTime) {
                    this.liveStartTime = liveStartTime;
                }

                public Long getLiveTime() {
                    return liveTime;
                }

                public void setLiveTime(Long liveTime) {
                    this.liveTime = liveTime;
                }

                public String getVoiceRoom() {
                    return voiceRoom;
                }

                public void setVoiceRoom(String voiceRoom) {
                    this.voiceRoom = voiceRoom;
                }

                public String getChatRoom() {
                    return chatRoom;
                }

                public void setChatRoom(String chatRoom) {
                    this.chatRoom = chatRoom;
                }

                public String getTranscribeVedioVid() {
                    return transcribeVedioVid;
                }

                public void setTranscribeVedioVid(String transcribeVedioVid) {
                    this.transcribeVedioVid = transcribeVedioVid;
                }

                public String getLivepushUrl() {
                    return livepushUrl;
                }

                public void setLivepushUrl(String livepushUrl) {
                    this.livepushUrl = livepushUrl;
                }
            }
        }
    }
}
