/*
 * Turns a number of minutes, or a battery level estimated as minutes, into styled text with big
 * numbers and small labels for hours and minutes.
 */
package com.elnorio.dianchiyisheng.utils;

import android.text.Spanned;

import com.jaredrummler.android.util.HtmlBuilder;

public final class BatteryFormatUtil {
    public static Spanned formatTime(int minutes) {
        final HtmlBuilder htmlBuilder = new HtmlBuilder();
        // Under an hour, the hours part is a literal 0. For example, 45 gives "0 小时 45 分钟" and 130
        // gives "2 小时 10 分钟".
        if(minutes<60){
            htmlBuilder.big("0");
            htmlBuilder.small(" 小时 ");
            htmlBuilder.big(String.valueOf(minutes));
            htmlBuilder.small(" 分钟 ");
        }
        else {
            htmlBuilder.big(String.valueOf(minutes / 60));
            htmlBuilder.small(" 小时 ");
            htmlBuilder.big(String.valueOf(minutes % 60));
            htmlBuilder.small(" 分钟 ");
        }
        return htmlBuilder.build();
    }

    public static Spanned formatRemainTime(int batteryLevel) {
        // Levels above 50 allow 445 minutes per 50 percent, levels 11 to 50 allow 11.6 minutes per
        // percent, and 10 or below is a flat 55. For example, 80 gives 712 minutes (11 h 52 min)
        // and 30 gives 348.
        if (batteryLevel > 10) {
            if (batteryLevel > 50) {
                return formatTime(batteryLevel * 445 / 50);
            } else {
                return formatTime(batteryLevel * 1160 / 100);
            }
        } else {
            return formatTime(55);
        }
    }
}
