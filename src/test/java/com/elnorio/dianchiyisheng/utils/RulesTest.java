/*
 * Tests single rules of the app directly: the version gate on full function, how HttpCallback
 * routes a raw answer, and that ForegroundCallbacks stays silent when one screen hands over to
 * another. It also covers thermal readings with their fallback, the battery percent taken from an
 * Intent, and the total cache size.
 */
package com.elnorio.dianchiyisheng.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.elnorio.dianchiyisheng.AppTest;
import com.elnorio.dianchiyisheng.ForegroundCallbacks;
import com.elnorio.dianchiyisheng.activity.HelpAct;
import com.elnorio.dianchiyisheng.activity.SettingAct;
import com.elnorio.dianchiyisheng.libs.http.Response.ResponseData;
import com.elnorio.dianchiyisheng.libs.http.business.HttpCallback;
import com.elnorio.dianchiyisheng.libs.receiver.BatteryChangedEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RulesTest extends AppTest {
    /**
     * A fresh folder for each test, deleted afterwards, which serves as an empty or a filled
     * thermal root.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static void published(String version) {
        RuntimeEnvironment.getApplication().getSharedPreferences("version", Context.MODE_PRIVATE)
                .edit().putString("version", version).commit();
    }

    @Test
    public void fullFunctionOnlyOnceTheInstalledVersionIsPublished() {
        Context app = RuntimeEnvironment.getApplication();
        // With nothing published the gate gives false; of the versions tried, only 1.3.6 and 1.3.7
        // turn it on.
        assertFalse(VersionUtils.isShowFullFunction(app));
        published("1.3.5");
        assertFalse(VersionUtils.isShowFullFunction(app));
        published("1.2.10");
        assertFalse(VersionUtils.isShowFullFunction(app));
        published("1.3.6");
        assertTrue(VersionUtils.isShowFullFunction(app));
        published("1.3.7");
        assertTrue(VersionUtils.isShowFullFunction(app));
    }

    @Test
    public void answerIsParsedEvenWithoutSuccessAndBadAnswerFails() {
        List<Object> got = new ArrayList<>();
        HttpCallback<ResponseData<Boolean>> callback = new HttpCallback<ResponseData<Boolean>>() {
            @Override
            public void onSuccess(ResponseData<Boolean> data) {
                got.add(data.getErrorMsg());
            }

            @Override
            public void onFail(Exception error) {
                got.add(error);
            }
        };
        // onResponse is called directly with an assertion right after, so callbacks run before it
        // returns; success false still reaches onSuccess with errorMsg.
        callback.onResponse("{\"success\":false,\"errorMsg\":\"验证码错误\"}");
        assertEquals("验证码错误", got.get(0));
        // A body that is not JSON goes to onFail with an Exception.
        callback.onResponse("<html>502</html>");
        assertTrue(got.get(1) instanceof Exception);
    }

    @Test
    public void movingBetweenScreensIsNotLeavingTheApp() {
        List<String> seen = new ArrayList<>();
        ForegroundCallbacks.init(RuntimeEnvironment.getApplication()).addListener(new ForegroundCallbacks.Listener() {
            @Override
            public void onBecameForeground(Activity activity) {
                seen.add("foreground");
            }

            @Override
            public void onBecameBackground(Activity activity) {
                seen.add("background");
            }
        });
        ActivityController<SettingAct> first = Robolectric.buildActivity(SettingAct.class).setup();
        // The order follows Android's switch between screens: the first pauses, the second starts
        // and resumes, then the first stops.
        first.pause();
        Robolectric.buildActivity(HelpAct.class).setup();
        first.stop();
        // A second of idling lets any delayed check run, and seen must stay empty, so not even a
        // foreground notice is sent.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(seen.isEmpty());
    }

    @Test
    public void thermalZonesAreReadElseTheBatteryStandsIn() throws Exception {
        String root = ThermalInfoUtil.thermalRoot;
        try {
            // thermalRoot is static, so its original value is saved above and restored in finally
            // for the other tests.
            ThermalInfoUtil.thermalRoot = folder.getRoot().getPath();
            // With no zone folders, the fallback 31f comes back formatted as 31.0°C.
            assertEquals("31.0°C", ThermalInfoUtil.getCpuTemperature(31f));
            File zone = folder.newFolder("thermal_zone3");
            Files.write(new File(zone, "type").toPath(), "cpu-0-0-usr\n".getBytes());
            Files.write(new File(zone, "temp").toPath(), "42500\n".getBytes());
            // 42500 is read as thousandths of a degree, 42500 / 1000 = 42.5, and the trailing
            // newlines are tolerated.
            assertEquals("42.5°C", ThermalInfoUtil.getCpuTemperature(31f));
            // The only zone has a cpu type, so the screen reading falls back to 31f.
            assertEquals("31.0°C", ThermalInfoUtil.getScreenTemperature(31f));
        } finally {
            ThermalInfoUtil.thermalRoot = root;
        }
    }

    @Test
    public void chargeIsLevelOverScale() {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 235).putExtra(BatteryManager.EXTRA_SCALE, 250);
        // 235 * 100 / 250 = 94, shown with a percent sign.
        assertEquals("94%", new BatteryChangedEvent(intent).getLevel());
    }

    @Test
    public void cacheSizeCountsTheCacheFolders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File nested = new File(app.getCacheDir(), "glide");
        nested.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(nested, "image"))) {
            out.write(new byte[1024 * 1024]);
        }
        // A file in a nested folder is counted, and 1024 * 1024 bytes are shown as 1.00MB with two
        // decimals.
        assertEquals("1.00MB", DataCleanManager.getTotalCacheSize(app));
    }
}
