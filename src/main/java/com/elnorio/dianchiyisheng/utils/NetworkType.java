/*
 * Int constants for kinds of network, 0x00 unknown through 0x07; CLASS retention keeps the
 * annotation in class files but not at runtime.
 */
package com.elnorio.dianchiyisheng.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface NetworkType {
    //未知
    int UNKNOWN = 0x00;
    //无线网络
    int WIFI_WIFIMAX = 0x01;
    //手机网络
    int CELLULAR_UNKNOWN = 0x02;
    int CELLULAR_2G = 0x03;
    int CELLULAR_3G = 0x04;
    int CELLULAR_4G = 0x05;
    int CELLULAR_5G = 0x06;
    int CELLULAR_UNIDENTIFIED_GEN = 0x07;
}
