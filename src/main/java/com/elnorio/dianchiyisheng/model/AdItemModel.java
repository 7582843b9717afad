/*
 * Only from has a setter, so the app marks each row's origin itself. The other fields have getters
 * only and stay null unless something fills them field by field, as Gson does.
 */
package com.elnorio.dianchiyisheng.model;

import java.util.List;

/**
 * One row of the ad feed; from is set by the app: 0 a server item, 1 the SDK ad row.
 */
public class AdItemModel {
    private int from;
    private String topic;
    private List<String> imgArr;
    private String source;
    private String readCountStr;
    private String url;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getTopic() {
        return topic;
    }

    public List<String> getImgArr() {
        return imgArr;
    }

    public String getSource() {
        return source;
    }

    public String getReadCountStr() {
        return readCountStr;
    }

    public String getUrl() {
        return url;
    }
}
