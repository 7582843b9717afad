/*
 * Covers the app shell: the splash flow with its consent dialog, permission explainer, version
 * check and guide; the guide screen; the main screen's tabs and invite code; and the update
 * prompt. State passes through shared preferences, namely PRIVACY_FLAG, the next permission time,
 * the guide setting and the stored version, and through the server URL system property.
 * updatePrompt points that property at a second server that publishes a chosen version and then
 * restores it. prefsVersion reads the version the app saved from the server, which the tests use
 * as the sign that the version check has answered.
 */
package com.elnorio.dianchiyisheng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.elnorio.dianchiyisheng.AppTest;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.dailog.PrivacyDialog;
import com.elnorio.dianchiyisheng.dailog.UpdateDialog;
import com.elnorio.dianchiyisheng.fragment.IndexFragment;
import com.elnorio.dianchiyisheng.fragment.MineFragment;
import com.elnorio.dianchiyisheng.libs.http.business.Urls;
import com.elnorio.dianchiyisheng.utils.VersionUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

public class ShellTest extends AppTest {

    /**
     * Null until the app has stored the server's version answer.
     */
    private static String prefsVersion() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("version", Context.MODE_PRIVATE).getString("version", null);
    }

    @Test
    public void firstLaunchAsksConsentThenChecksVersionAndOpensGuide() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PrivacyDialog privacy = fragment(splash, PrivacyDialog.class);
        assertNotNull(privacy);
        Spanned text = (Spanned) ((TextView) privacy.getDialog().findViewById(R.id.tvAgreementContent)).getText();
        // The agreement text carries two clickable spans, one for each linked document.
        assertEquals(2, text.getSpans(0, text.length(), ClickableSpan.class).length);

        privacy.getDialog().findViewById(R.id.tvAgree).performClick();
        // Agreeing stores the flag at once, before the permission dialog.
        assertTrue(SPStaticUtils.getBoolean("PRIVACY_FLAG", false));
        // The permission explainer is the latest plain Dialog, and closing it lets the splash go
        // on.
        Dialog permissions = ShadowDialog.getLatestDialog();
        assertTrue(permissions.isShowing());
        permissions.findViewById(R.id.tv_permission_close).performClick();

        // The server publishes the installed version, so the app is full and the splash ad,
        // which has no ad, lets the flow go on at once to the guide of a first launch.
        await(() -> splash.isFinishing());
        // The stored version is the one the server published, equal to the installed one.
        assertEquals("1.3.6", prefsVersion());
        assertTrue(VersionUtils.isShowFullFunction(splash));
        assertEquals(WallpaperGuideActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The analytics SDK starts whole: it toasts a failure when its asms part is missing.
        assertNull(toast());
    }

    @Test
    public void laterLaunchSkipsConsentAndExplainerAndGoesToMain() throws Exception {
        // Consent given, the next permission prompt 100 s ahead and the guide setting at 1: the
        // splash goes straight to the main screen.
        SPStaticUtils.put("PRIVACY_FLAG", true);
        SPUtils.getInstance().put("NEXT_PERMISSIONS_TIME", System.currentTimeMillis() + 100000);
        SPUtils.getInstance().put("Wallpaper_Guide_Display_Duration", 1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the flag already set, no consent dialog is added.
        assertNull(fragment(splash, PrivacyDialog.class));
        await(() -> splash.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void refusingConsentClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Refusing closes the splash and leaves the flag false.
        fragment(splash, PrivacyDialog.class).getDialog().findViewById(R.id.tvExitApp).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(SPStaticUtils.getBoolean("PRIVACY_FLAG", false));
    }

    @Test
    public void guideShowsSecondPictureThenMain() {
        WallpaperGuideActivity guide = Robolectric.buildActivity(WallpaperGuideActivity.class).setup().get();
        View next = guide.findViewById(R.id.btn_next);
        // The first click moves to the second picture without leaving or starting anything.
        next.performClick();
        assertFalse(guide.isFinishing());
        assertNull(nextStarted());
        // The second click finishes the guide and opens the main screen.
        next.performClick();
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void mainHasTwoTabsSwitchedByTheBottomBarAndStoresInviteCode() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The main screen reads the clipboard at start and stores the code found between the ##
        // marks, here AB12.
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "$$DIANCHIYISHENGI_ELNORIO$$##AB12##"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("AB12", SPUtils.getInstance().getString("key_share_invite_code"));

        RadioGroup bar = main.findViewById(R.id.main_rg_bottom);
        ViewPager pager = main.findViewById(R.id.main_vp_content);
        // The bottom bar has two buttons, and the pager's first page is IndexFragment.
        assertEquals(2, bar.getChildCount());
        assertEquals("我的", ((TextView) bar.getChildAt(1)).getText().toString());
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof IndexFragment);
        // Clicking the second button switches the pager to page 1 and resumes MineFragment.
        bar.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(fragment(main, MineFragment.class).isResumed());

        // No update: the server publishes the installed version.
        await(() -> prefsVersion() != null);
        // The server publishes the installed version, so no update dialog is added.
        assertNull(fragment(main, UpdateDialog.class));

        // The first back press only toasts, so leaving needs a second press.
        main.onBackPressed();
        assertEquals("再按一次返回键退出", toast());
    }

    /** The update prompt of the main screen when the server publishes that version, or null. */
    private UpdateDialog updatePrompt(String version, boolean force) throws Exception {
        // A second server publishes the given version, with force deciding whether the update is
        // forced.
        StandInServer newer = new StandInServer(0, version, force);
        // The setting is switched before the main screen is built, so its version check goes to
        // this server.
        System.setProperty(Urls.SERVER_SETTING, newer.url());
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The stored version marks the answer, and one more idle lets the dialog fragment be
            // added.
            await(() -> prefsVersion() != null);
            ShadowLooper.idleMainLooper();
            return fragment(main, UpdateDialog.class);
        } finally {
            // In finally, so the second server stops and later tests reach the shared server even
            // when the build fails.
            newer.stop();
            System.setProperty(Urls.SERVER_SETTING, server.url());
        }
    }

    @Test
    public void versionsAreComparedPartByPart() throws Exception {
        // 1.2.10 is older than the installed 1.3.6, though 1210 is more than 136.
        assertNull(updatePrompt("1.2.10", false));
    }

    @Test
    public void optionalUpdateCanBeClosedAndIsRemembered() throws Exception {
        // A suffix after the digits of a part is left out of the comparison.
        UpdateDialog update = updatePrompt("1.3.10-beta", false);
        // An optional update keeps the close button visible.
        View close = update.getDialog().findViewById(R.id.iv_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        // Closing stores the installed version under key_local_version.
        assertEquals("1.3.6", SPUtils.getInstance().getString("key_local_version"));
    }

    @Test
    public void forcedUpdateHasNoCloseAndOpensTheLink() throws Exception {
        UpdateDialog update = updatePrompt("1.3.7", true);
        // A forced update hides the close button.
        assertEquals(View.GONE, update.getDialog().findViewById(R.id.iv_close).getVisibility());
        update.getDialog().findViewById(R.id.tv_update).performClick();
        // The update button opens a link that ends in /download/ and the published version.
        assertTrue(nextStarted().getDataString().endsWith("/download/1.3.7"));
    }
}
