/*
 * Holds the award score of a task reward, zero until set, and prints it through toString.
 */
package com.elnorio.dianchiyisheng.net.model;

public class TaskRewordModel {
    private int awardScore = 0;

    public int getAwardScore() {
        return awardScore;
    }

    public void setAwardScore(int awardScore) {
        this.awardScore = awardScore;
    }

    @Override
    public String toString() {
        return "TaskRewordModel{" +
                "awardScore=" + awardScore +
                '}';
    }
}
