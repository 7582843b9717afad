/*
 * Read-only state of an account cancellation request. The apply time, finish time and mobile are
 * strings, and day is an int that defaults to 0.
 */
package com.elnorio.dianchiyisheng.net.model;

public class CancelAccountModel {
    private String applyTime;
    private int day;
    private String finishTime;
    private String mobile;

    public String getApplyTime() {
        return applyTime;
    }

    public int getDay() {
        return day;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getMobile() {
        return mobile;
    }
}
