/*
 * Stores old and new salt strings; the Slat-named accessors read and write oldSalt and newSalt
 * directly, with no checks.
 */
package com.sollalia.teacher.bean;

public class Salt {

    private String newSalt;
    private String newSlat;
    private String oldSalt;
    private String oldSlat;

    public String getOldSlat() {
        return oldSalt;
    }

    public void setOldSlat(String oldSlat) {
        this.oldSalt = oldSlat;
    }

    public String getNewSlat() {
        return newSalt;
    }

    public void setNewSlat(String newSlat) {
        this.newSalt = newSlat;
    }
}
