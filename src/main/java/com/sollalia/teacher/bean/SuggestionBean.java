package com.sollalia.teacher.bean;

/**
 * Feedback text and the server paths of its uploaded pictures, comma separated
 * (RootUtils.data2Param).
 */
public class SuggestionBean {

    private String content;
    private String pictures;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }
}
