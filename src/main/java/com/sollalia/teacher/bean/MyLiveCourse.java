/*
 * Holds one live-lesson record as mutable private state, where each getter or setter returns or
 * assigns its own field with no check or derived value. Unlike MyCourse, this class does not
 * implement Serializable, so passing an instance to ObjectOutputStream.writeObject throws
 * NotSerializableException. Ids and times are mostly long here while MyCourse uses int, so moving
 * idCourse or idOrg into MyCourse needs a narrowing cast.
 */
package com.sollalia.teacher.bean;

public class MyLiveCourse {

    /**
     * channelName, chatRoom, liveChannel and the pull and push URL fields are independent Strings.
     * Nothing here keeps them consistent with one another, and an unset one reads null.
     */
    private String channelName;
    private String chatRoom;
    private String courseNameCH;
    private String courseNameEN;
    private long createTime;
    private long idCreate;
    private long idCourse;
    private long idLesson;
    /**
     * idTeacher is int while the other ids are long. Assigning getIdTeacher() to a long widens
     * without loss, but the reverse needs a cast that keeps only the low 32 bits; for example,
     * (int) 4294967297L is 1.
     */
    private int idTeacher;
    private String liveChannel;
    private long liveStartTime;
    private String livehlsPullUrl;
    private String livehttpPullUrl;
    private String livepushUrl;
    private String livertmpPullUrl;
    private String logo;
    private String transcribeVedioObjectName;
    private String transcribeVedioVid;
    /**
     * lessonType and status accept any int, since no allowed set is checked here, and both read 0
     * until set.
     */
    private int lessonType;
    private int status;
    /**
     * This single declaration makes idOrg, liveTime and idCourseUnion all long, each defaulting to
     * 0, and splitting it into separate lines would not change behaviour.
     */
    private long idOrg,liveTime,idCourseUnion;
    private String lessonNameCH;

    /**
     * This declaration makes two String fields, and both stay null until their setters run.
     */
    private String tencentRoom,courseWare;


    public String getTencentRoom() {
        return tencentRoom;
    }

    public void setTencentRoom(String tencentRoom) {
        this.tencentRoom = tencentRoom;
    }

    public String getCourseWare() {
        return courseWare;
    }

    public void setCourseWare(String courseWare) {
        this.courseWare = courseWare;
    }

    /**
     * liveStartTime and liveTime are separate longs, and no method here computes one from the
     * other, so callers must set each.
     */
    public long getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(long liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public long getIdCourseUnion() {
        return idCourseUnion;
    }

    public void setIdCourseUnion(long idCourseUnion) {
        this.idCourseUnion = idCourseUnion;
    }

    public String getTranscribeVedioVid() {
        return transcribeVedioVid;
    }

    public void setTranscribeVedioVid(String transcribeVedioVid) {
        this.transcribeVedioVid = transcribeVedioVid;
    }

    public String getLessonNameCH() {
        return lessonNameCH;
    }

    public void setLessonNameCH(String lessonNameCH) {
        this.lessonNameCH = lessonNameCH;
    }

    public long getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(long liveTime) {
        this.liveTime = liveTime;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLivertmpPullUrl() {
        return livertmpPullUrl;
    }

    public void setLivertmpPullUrl(String livertmpPullUrl) {
        this.livertmpPullUrl = livertmpPullUrl;
    }

    public String getLivehttpPullUrl() {
        return livehttpPullUrl;
    }

    public void setLivehttpPullUrl(String livehttpPullUrl) {
        this.livehttpPullUrl = livehttpPullUrl;
    }

    public String getLivehlsPullUrl() {
        return livehlsPullUrl;
    }

    public void setLivehlsPullUrl(String livehlsPullUrl) {
        this.livehlsPullUrl = livehlsPullUrl;
    }

    public long getIdCreate() {
        return idCreate;
    }

    public void setIdCreate(long idCreate) {
        this.idCreate = idCreate;
    }

    public long getIdCourse() {
        return idCourse;
    }

    public void setIdCourse(long idCourse) {
        this.idCourse = idCourse;
    }

    public String getCourseNameEN() {
        return courseNameEN;
    }

    public void setCourseNameEN(String courseNameEN) {
        this.courseNameEN = courseNameEN;
    }

    public String getLivepushUrl() {
        return livepushUrl;
    }

    public void setLivepushUrl(String livepushUrl) {
        this.livepushUrl = livepushUrl;
    }

    public String getTranscribeVedioObjectName() {
        return transcribeVedioObjectName;
    }

    public void setTranscribeVedioObjectName(String transcribeVedioObjectName) {
        this.transcribeVedioObjectName = transcribeVedioObjectName;
    }

    public String getCourseNameCH() {
        return courseNameCH;
    }

    public void setCourseNameCH(String courseNameCH) {
        this.courseNameCH = courseNameCH;
    }

    public long getIdLesson() {
        return idLesson;
    }

    public void setIdLesson(long idLesson) {
        this.idLesson = idLesson;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getIdTeacher() {
        return idTeacher;
    }

    /**
     * The setters from here on store values unchanged, and the String getters return null for any
     * name, room or URL never set.
     */
    public void setIdTeacher(int idTeacher) {
        this.idTeacher = idTeacher;
    }

    public String getLiveChannel() {
        return liveChannel;
    }

    public void setLiveChannel(String liveChannel) {
        this.liveChannel = liveChannel;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getLessonType() {
        return lessonType;
    }

    public void setLessonType(int lessonType) {
        this.lessonType = lessonType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getChatRoom() {
        return chatRoom;
    }

    public void setChatRoom(String chatRoom) {
        this.chatRoom = chatRoom;
    }

    public long getIdOrg() {
        return idOrg;
    }

    public void setIdOrg(long idOrg) {
        this.idOrg = idOrg;
    }
}
