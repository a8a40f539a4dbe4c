/*
 * Holds one lesson record: ids linking it to a course, teacher and organisation, stream and
 * recording strings, names in two variants, and creation and update stamps. Every field is private
 * and has one getter and one setter. Each getter returns its field and each setter stores its
 * argument, with no checks, conversion or copying. No method depends on another, so fields can be
 * set in any order on an instance made with the default no-argument constructor.
 */
package com.sollalia.teacher.bean;

public class MyLiveCourseBak {

    private String logo;
    /**
     * The ids are boxed Long, so an id that was never set is null rather than 0, and unboxing a
     * null one into a long throws NullPointerException.
     */
    private Long idLesson;
    private Long idCourse;
    private Long idCourseUnion;
    /**
     * This is a primitive int, so a status that was never set reads as 0 and cannot be told apart
     * from an explicit 0; lessonType behaves the same way.
     */
    private int status;
    /**
     * Typed Object, so any value can be stored here and callers must check the runtime type before
     * casting; liveType, transcribeFreeTime, transcribeTime, teacherName, idUpdate, updateTime and
     * isLearn are typed the same way.
     */
    private Object voiceRoom;
    /**
     * This is a boxed Long like the ids, so it stays null until setLiveStartTime is called;
     * liveTime behaves the same.
     */
    private Long liveStartTime;
    private Object liveType;
    private Long liveTime;
    private String liveChannel;
    /**
     * The spelling transcribeVedio carries into the accessor names, so callers must use
     * getTranscribeVedioVid and setTranscribeVedioVid exactly as written.
     */
    private String transcribeVedioVid;
    private String transcribeVedioObjectName;
    private int lessonType;
    private Object transcribeFreeTime;
    private Object transcribeTime;
    private String lessonNameCH;
    private String lessonNameEN;
    private Long idTeacher;
    private Long idOrg;
    private Object teacherName;
    private Long idCreate;
    private Long createTime;
    private Object idUpdate;
    private Object updateTime;
    /**
     * The four URL strings are held independently: setting one neither fills nor checks the
     * others, and each stays null until its own setter runs.
     */
    private String livehttpPullUrl;
    private String livepushUrl;
    private String livehlsPullUrl;
    private String livertmpPullUrl;
    private Object isLearn;
    private String courseWare;
    private String chatRoom;
    private String channelName;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Long getIdLesson() {
        return idLesson;
    }

    public void setIdLesson(Long idLesson) {
        this.idLesson = idLesson;
    }

    public Long getIdCourse() {
        return idCourse;
    }

    public void setIdCourse(Long idCourse) {
        this.idCourse = idCourse;
    }

    public Long getIdCourseUnion() {
        return idCourseUnion;
    }

    public void setIdCourseUnion(Long idCourseUnion) {
        this.idCourseUnion = idCourseUnion;
    }

    /**
     * Returns 0 if setStatus was never called, because the field is a primitive int.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns whatever reference was last passed to setVoiceRoom, with no type check, so the
     * caller decides how to treat it.
     */
    public Object getVoiceRoom() {
        return voiceRoom;
    }

    public void setVoiceRoom(Object voiceRoom) {
        this.voiceRoom = voiceRoom;
    }

    public Long getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(Long liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public Object getLiveType() {
        return liveType;
    }

    public void setLiveType(Object liveType) {
        this.liveType = liveType;
    }

    public Long getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(Long liveTime) {
        this.liveTime = liveTime;
    }

    public String getLiveChannel() {
        return liveChannel;
    }

    public void setLiveChannel(String liveChannel) {
        this.liveChannel = liveChannel;
    }

    public String getTranscribeVedioVid() {
        return transcribeVedioVid;
    }

    public void setTranscribeVedioVid(String transcribeVedioVid) {
        this.transcribeVedioVid = transcribeVedioVid;
    }

    public String getTranscribeVedioObjectName() {
        return transcribeVedioObjectName;
    }

    public void setTranscribeVedioObjectName(String transcribeVedioObjectName) {
        this.transcribeVedioObjectName = transcribeVedioObjectName;
    }

    public int getLessonType() {
        return lessonType;
    }

    public void setLessonType(int lessonType) {
        this.lessonType = lessonType;
    }

    public Object getTranscribeFreeTime() {
        return transcribeFreeTime;
    }

    public void setTranscribeFreeTime(Object transcribeFreeTime) {
        this.transcribeFreeTime = transcribeFreeTime;
    }

    public Object getTranscribeTime() {
        return transcribeTime;
    }

    public void setTranscribeTime(Object transcribeTime) {
        this.transcribeTime = transcribeTime;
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

    public Long getIdTeacher() {
        return idTeacher;
    }

    public void setIdTeacher(Long idTeacher) {
        this.idTeacher = idTeacher;
    }

    public Long getIdOrg() {
        return idOrg;
    }

    public void setIdOrg(Long idOrg) {
        this.idOrg = idOrg;
    }

    /**
     * Typed Object although lessonNameCH and lessonNameEN are String, so a caller that needs text
     * must check or convert the value itself.
     */
    public Object getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(Object teacherName) {
        this.teacherName = teacherName;
    }

    public Long getIdCreate() {
        return idCreate;
    }

    public void setIdCreate(Long idCreate) {
        this.idCreate = idCreate;
    }

    /**
     * createTime is a boxed Long while updateTime is Object, so comparing the two stamps needs a
     * type check and a conversion first.
     */
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Object getIdUpdate() {
        return idUpdate;
    }

    public void setIdUpdate(Object idUpdate) {
        this.idUpdate = idUpdate;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public String getLivehttpPullUrl() {
        return livehttpPullUrl;
    }

    public void setLivehttpPullUrl(String livehttpPullUrl) {
        this.livehttpPullUrl = livehttpPullUrl;
    }

    public String getLivepushUrl() {
        return livepushUrl;
    }

    public void setLivepushUrl(String livepushUrl) {
        this.livepushUrl = livepushUrl;
    }

    public String getLivehlsPullUrl() {
        return livehlsPullUrl;
    }

    public void setLivehlsPullUrl(String livehlsPullUrl) {
        this.livehlsPullUrl = livehlsPullUrl;
    }

    public String getLivertmpPullUrl() {
        return livertmpPullUrl;
    }

    public void setLivertmpPullUrl(String livertmpPullUrl) {
        this.livertmpPullUrl = livertmpPullUrl;
    }

    /**
     * Typed Object rather than boolean, so this may return null, a Boolean or any other value that
     * was stored.
     */
    public Object getIsLearn() {
        return isLearn;
    }

    public void setIsLearn(Object isLearn) {
        this.isLearn = isLearn;
    }

    public String getCourseWare() {
        return courseWare;
    }

    public void setCourseWare(String courseWare) {
        this.courseWare = courseWare;
    }

    public String getChatRoom() {
        return chatRoom;
    }

    public void setChatRoom(String chatRoom) {
        this.chatRoom = chatRoom;
    }

    /**
     * channelName is stored apart from liveChannel and chatRoom, and no setter keeps these three
     * in step with each other.
     */
    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
