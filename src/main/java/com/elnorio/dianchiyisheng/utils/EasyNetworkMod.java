/*
 * Classifies the active connection as Wi-Fi, a cellular generation or none, and finds a local IPv4
 * address. getNetworkType asks ConnectivityManager for the active network's transports. Only for
 * cellular does it call cellularType. That method maps TelephonyManager's radio technology to a
 * NetworkType constant, which getNetworkType then turns into display text.
 */
package com.elnorio.dianchiyisheng.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network readings.
 */
public class EasyNetworkMod {

    /** The network type as text: WiFi, 2G to 5G, 移动网络 or 无网络. */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null capabilities, as when there is no active network, count as no network.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return "无网络";
        }
        // Wi-Fi is tested first, so a network with both Wi-Fi and cellular transports reports
        // WiFi.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "WiFi";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            // Unknown generations, a refused phone-state read included, fall to the generic
            // cellular label.
            switch (cellularType(context)) {
                case NetworkType.CELLULAR_2G:
                    return "2G";
                case NetworkType.CELLULAR_3G:
                    return "3G";
                case NetworkType.CELLULAR_4G:
                    return "4G";
                case NetworkType.CELLULAR_5G:
                    return "5G";
                default:
                    return "移动网络";
            }
        }
        // Any other transport, such as Ethernet, gives EasyDeviceInfo.notFoundVal.
        return EasyDeviceInfo.notFoundVal;
    }

    @NetworkType
    private static int cellularType(Context context) {
        int type;
        try {
            // getDataNetworkType needs phone-state permission and throws SecurityException without
            // it. That case maps to unknown instead of failing.
            type = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDataNetworkType();
        } catch (SecurityException e) {
            return NetworkType.CELLULAR_UNKNOWN;
        }
        // Groups radio technologies by generation. For example, NETWORK_TYPE_HSPAP counts as 3G,
        // LTE as 4G and NR as 5G. Anything unlisted, such as NETWORK_TYPE_UNKNOWN, is unknown.
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkType.CELLULAR_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NetworkType.CELLULAR_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkType.CELLULAR_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkType.CELLULAR_5G;
            default:
                return NetworkType.CELLULAR_UNKNOWN;
        }
    }

    /** The first IPv4 address that is not loopback. */
    public static String getIPv4Address() {
        try {
            // Walks interfaces and their addresses in the order the system lists them, and returns
            // the first IPv4 address that isn't loopback, whichever interface carries it.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when nothing matches or when enumeration throws; the error is swallowed.
        return EasyDeviceInfo.notFoundVal;
    }
}
