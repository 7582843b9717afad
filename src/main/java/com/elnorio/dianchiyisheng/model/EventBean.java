/*
 * Empty marker classes: each event is told apart only by its type.
 */
package com.elnorio.dianchiyisheng.model;

public class EventBean {

    public static class WallpaperRefresh {
    }

    public static class LoginBean {

    }

    public static class OutLogin{

    }



    public static class WxPayBean{

    }

    public static class PaySuccessBean {

    }





}
