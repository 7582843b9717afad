/*
 * Mutable pair of a mission URL and a flag. The flag is kept as text, not parsed into a boolean.
 */
package com.elnorio.dianchiyisheng.net.model;

/**
 * Both fields are strings with no default, so each stays null until set.
 */
public class MissionModel {
    private String mission_url;
    private String bzh_flag;

    public String getMission_url() {
        return mission_url;
    }

    public void setMission_url(String mission_url) {
        this.mission_url = mission_url;
    }

    public String getBzh_flag() {
        return bzh_flag;
    }

    public void setBzh_flag(String bzh_flag) {
        this.bzh_flag = bzh_flag;
    }
}
