package com.elnorio.dianchiyisheng.net;

/**
 * Keys for shared preferences. Each key string is the same as its constant name.
 */
public class Apihelper {
    /**************************SP*************************/
    public static final String NEXT_PERMISSIONS_TIME = "NEXT_PERMISSIONS_TIME";//下次获取权限时间
}
