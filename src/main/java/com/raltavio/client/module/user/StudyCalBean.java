/*
 * Holds one calendar day for a study view: a date string, a single-character select marker and a
 * today flag, each with a JSON key for Gson.
 */
package com.raltavio.client.module.user;

import com.google.gson.annotations.SerializedName;

public class StudyCalBean {

    @SerializedName(value = "date")
    private String date;
    @SerializedName(value = "select")
    private char select;
    @SerializedName(value = "isToday")
    private boolean isToday;


    /**
     * This constructor leaves isToday at its default of false; use the three-argument form for the
     * current day.
     */
    public StudyCalBean(String date, char select) {
        this.date = date;
        this.select = select;
    }

    public StudyCalBean(String date, char select,boolean isToday) {
        this.date = date;
        this.select = select;
        this.isToday = isToday;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public char getSelect() {
        return select;
    }

    public void setSelect(char select) {
        this.select = select;
    }

}
