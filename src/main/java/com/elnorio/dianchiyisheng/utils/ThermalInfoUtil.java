/*
 * Scans the zones under thermalRoot for one whose type matches a list of names, and formats that
 * zone's reading. Screen and CPU readings differ only in the names they pass.
 */
package com.elnorio.dianchiyisheng.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

/**
 * Screen and CPU temperatures from the thermal zones, as text such as "36.5°C". Where the zones
 * can't be read, the battery temperature passed in stands for them.
 */
public class ThermalInfoUtil {
    /**
     * Package-private and not final, so code in this package can point the scan at another
     * directory.
     */
    static String thermalRoot = "/sys/class/thermal";

    public static String getScreenTemperature(float batteryTemperature) {
        return format(zoneTemperature(batteryTemperature, "display", "lcd", "skin", "quiet_therm", "xo_therm", "mtktsap"));
    }

    public static String getCpuTemperature(float batteryTemperature) {
        return format(zoneTemperature(batteryTemperature, "cpu", "tsens", "soc", "mtktscpu"));
    }

    private static String format(float temperature) {
        // Locale.US keeps a dot as the decimal mark: 36.54f gives "36.5°C".
        return String.format(Locale.US, "%.1f°C", temperature);
    }

    /** The temperature of the first zone whose type holds one of the names, in °C. */
    private static float zoneTemperature(float fallback, String... names) {
        // listFiles gives no defined order, so when several zones match, the directory listing
        // decides which one wins.
        File[] zones = new File(thermalRoot).listFiles((dir, name) -> name.startsWith("thermal_zone"));
        if (zones == null) {
            return fallback;
        }
        // The first zone whose type contains any of the names wins; the order of the names does
        // not rank the zones.
        for (File zone : zones) {
            try {
                String type = readLine(new File(zone, "type")).toLowerCase(Locale.US);
                for (String name : names) {
                    if (type.contains(name)) {
                        // For example, type "cpu-0-0-usr" with temp "45000" gives 45.0, while a
                        // temp of "45" is kept as 45.
                        float temp = Float.parseFloat(readLine(new File(zone, "temp")));
                        // Most zones report milli-degrees.
                        return temp > 1000 ? temp / 1000 : temp;
                    }
                }
            } catch (IOException | RuntimeException ignored) {
            }
        }
        // Reached when no zone matches or every match failed. A zone whose files can't be read or
        // parsed is skipped, not fatal.
        return fallback;
    }

    private static String readLine(File file) throws IOException {
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            // An empty file makes readLine return null, and trim then throws; the caller catches
            // that like any read error.
            return reader.readLine().trim();
        }
    }
}
