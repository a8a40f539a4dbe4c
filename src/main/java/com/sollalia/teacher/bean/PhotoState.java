package com.sollalia.teacher.bean;

/**
 * One feedback picture: the picked file, the file that is uploaded, its upload state
 * (PhotoAdapter.STATE_*) and the path the server gave it.
 */
public class PhotoState {

    private String originPath;
    private String path;
    private int state;
    private String url;

    public String getOriginPath() {
        return originPath;
    }

    public void setOriginPath(String originPath) {
        this.originPath = originPath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
