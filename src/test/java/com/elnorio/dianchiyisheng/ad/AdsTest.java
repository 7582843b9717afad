/*
 * Checks each ad placement against the ad stubs, whose loads all fail. Ad activities must finish
 * on their own, banner and feed views stay GONE, and closing a tool screen still finishes it.
 * Started activities are read in order through nextStarted, so each test takes and drops the
 * Intents it does not check before the one it asserts on.
 */
package com.elnorio.dianchiyisheng.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elnorio.dianchiyisheng.AppTest;
import com.elnorio.dianchiyisheng.MApp;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.activity.AdVideoActivity;
import com.elnorio.dianchiyisheng.activity.AdVideoBackgroundActivity;
import com.elnorio.dianchiyisheng.activity.BatteryTipsAct;
import com.elnorio.dianchiyisheng.activity.CoolBatteryResultAct;
import com.elnorio.dianchiyisheng.activity.DetectionResultActivity;
import com.elnorio.dianchiyisheng.activity.FastRechargeAct;
import com.elnorio.dianchiyisheng.activity.MainActivity;
import com.elnorio.dianchiyisheng.adapter.AdItemAdapter;
import com.elnorio.dianchiyisheng.model.AdItemModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Every placement asks the ad stand-ins, which have no ad, and the screen goes on. */
public class AdsTest extends AppTest {

    /**
     * Runs before every test, and commit() writes synchronously, so the value is there before any
     * activity is built; RulesTest shows that 1.3.5 keeps full function off and 1.3.6 turns it on.
     */
    @Before
    public void fullFunction() {
        // The server has published the installed version, which switches the ads on.
        RuntimeEnvironment.getApplication().getSharedPreferences("version", Context.MODE_PRIVATE)
                .edit().putString("version", "1.3.6").commit();
    }

    @Test
    public void splashAdAfterBackgroundClosesWithoutAd() throws Exception {
        // This static field outlives a single test, so it is set to 0 to keep a value left by
        // another test from changing the path taken here.
        AdFullScreenVideoUtils.lastFullScreenAdTime = 0;
        MApp.applicationContext.appInit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Drops the Intent MainActivity starts during its own setup, so the one read after
        // resuming comes from the return from background.
        nextStarted();
        main.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The app measures its time away on the wall clock.
        Thread.sleep(10100);
        main.start().resume();
        Intent intent = nextStarted();
        assertEquals(AdVideoBackgroundActivity.class.getName(), intent.getComponent().getClassName());

        // The stubbed load answers onError inside setup(), and the idle then runs what the failure
        // posted, after which the activity must be finishing.
        AdVideoBackgroundActivity ad = Robolectric.buildActivity(AdVideoBackgroundActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void bannerAndFeedAdsStayHidden() {
        DetectionResultActivity check = Robolectric.buildActivity(DetectionResultActivity.class).setup().get();
        FastRechargeAct fast = Robolectric.buildActivity(FastRechargeAct.class).setup().get();
        // Lets the posted results of both failed loads apply before the visibility checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, check.findViewById(R.id.ad_banner_view).getVisibility());
        assertEquals(View.GONE, fast.findViewById(R.id.ad_image).getVisibility());
    }

    @Test
    public void fullScreenAdOnLeavingClosesTheScreen() {
        // BatteryTipsAct must be finishing as soon as the click returns, even though no
        // full-screen ad could load.
        BatteryTipsAct tips = Robolectric.buildActivity(BatteryTipsAct.class).setup().get();
        tips.findViewById(R.id.title_ll_close).performClick();
        assertTrue(tips.isFinishing());

        FastRechargeAct fast = Robolectric.buildActivity(FastRechargeAct.class).setup().get();
        fast.findViewById(R.id.title_ll_close).performClick();
        assertTrue(fast.isFinishing());
        // FastRechargeAct also sends the user back to MainActivity, which is the first Intent
        // started after the click.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The failed preload of the next ad does not finish the caller a second time.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(nextStarted());
    }

    @Test
    public void rewardVideoClosesWithoutAd() {
        FastRechargeAct fast = Robolectric.buildActivity(FastRechargeAct.class).setup().get();
        fast.findViewById(R.id.title_ll_opt).performClick();
        Intent intent = nextStarted();
        // The same Intent is passed into the built AdVideoActivity, whose failed reward load makes
        // it finish.
        assertEquals("AWARD_VIDEO_FIRST", intent.getStringExtra("taskType"));
        AdVideoActivity video = Robolectric.buildActivity(AdVideoActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(video.isFinishing());
    }

    @Test
    public void resultFeedListShowsNoAds() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoolBatteryResultAct.class)
                .putExtra("title", "已完成一键降温").putExtra("haveAd", true);
        CoolBatteryResultAct result = Robolectric.buildActivity(CoolBatteryResultAct.class, intent).setup().get();
        await(() -> result.findViewById(R.id.tv_loading_more).getVisibility() == View.GONE);
        AdItemAdapter adapter = (AdItemAdapter) ((RecyclerView) result.findViewById(R.id.cool_battery_rv_ad_list)).getAdapter();
        // An empty list passes too, since the loop then asserts nothing.
        for (AdItemModel item : adapter.getDataList()) {
            assertEquals(1, item.getFrom());
        }
    }
}
