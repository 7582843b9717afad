/*
 * Drives the account screens against the server that AppTest provides: SMS login, settings and
 * logout, help and feedback, account cancellation, the web page, and renewal of the account id and
 * token. Each test checks both the views and what the server recorded in its codes, accounts and
 * feedback. The login state lives in LoginUtils and AccountUtils, and login(mobile) is the helper
 * that the later tests call first to reach it. Events listens on the EventBus so that tests can
 * see which codes the app posts.
 */
package com.elnorio.dianchiyisheng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;


import com.elnorio.dianchiyisheng.AppTest;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.dailog.CommonDialog;
import com.elnorio.dianchiyisheng.dailog.HelpDialog;
import com.elnorio.dianchiyisheng.libs.base.EventData;
import com.elnorio.dianchiyisheng.utils.AccountUtils;
import com.elnorio.dianchiyisheng.utils.LoginUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

public class AccountTest extends AppTest {
    /**
     * Eleven digits pass the app's own length check, which the seven-digit number in the refusal
     * test fails.
     */
    public static final String MOBILE = "13800001111";

    /** Records the codes of the EventData posted on the bus. */
    public static class Events {
        /**
         * Filled in the order the posts arrive; tests only check membership, e.g. 1000 after login
         * and 1111 after a refused logout.
         */
        final List<Integer> codes = new ArrayList<>();

        /**
         * Called for every EventData posted while the object is registered, so it must be
         * registered before the action under test.
         */
        @Subscribe
        public void onEvent(EventData<?> event) {
            codes.add(event.getCode());
        }
    }

    /** Logs in through the SMS login screen with the code the server sent. */
    public static LoginActivity login(String mobile) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        login.findViewById(R.id.btn_send_msg).performClick();
        // The code is read from what the server recorded for this number, so the field can only be
        // filled after the send has reached the server.
        await(() -> server.codes.containsKey(mobile));
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(server.codes.get(mobile));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // The agreement box is ticked first; an unticked box makes the login stop at a toast, as
        // the refusal test shows.
        login.findViewById(R.id.btn_login).performClick();
        // Finishing is the sign of success, because a refused login leaves the screen open.
        await(login::isFinishing);
        return login;
    }

    @Test
    public void smsLoginSendsCodeCountsDownAndSavesTheAccount() throws Exception {
        // Registered before the screen is built, so the post made on success is caught.
        Events events = new Events();
        EventBus.getDefault().register(events);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Button send = login.findViewById(R.id.btn_send_msg);
        ((EditText) login.findViewById(R.id.et_mobile)).setText(MOBILE);
        send.performClick();
        // After a send the button becomes a countdown label that starts at 60 seconds and stays
        // disabled while it runs.
        await(() -> send.getText().toString().equals("再次发送60s"));
        assertFalse(send.isEnabled());

        ((EditText) login.findViewById(R.id.et_verify_code)).setText(server.codes.get(MOBILE));
        // The login button is enabled once a code is present, even though the agreement is not
        // ticked yet.
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        // The agreement is ticked here through the tv_check label, not the checkbox, so that label
        // must toggle the same state.
        login.findViewById(R.id.tv_check).performClick();
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
        assertTrue(LoginUtils.isLogin());
        // The server holds exactly one account here, and its key is the id that the app saved.
        assertEquals(server.accounts.keySet().iterator().next(), AccountUtils.getAccountId());
        // A successful login posts an event with code 1000.
        assertTrue(events.codes.contains(1000));
    }

    @Test
    public void loginRefusesShortFieldsUntickedAgreementAndWrongCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText mobile = login.findViewById(R.id.et_mobile);
        EditText code = login.findViewById(R.id.et_verify_code);
        // Seven digits are refused on the device before any request, so the server records no
        // code.
        mobile.setText("1380000");
        login.findViewById(R.id.btn_send_msg).performClick();
        assertEquals("请输入正确的手机号", toast());
        assertTrue(server.codes.isEmpty());
        // The server refuses the number with an error and no result.
        mobile.setText("23800001111");
        // This number has the right length, so the request goes out, and the toast comes back with
        // the server's answer; hence the await.
        login.findViewById(R.id.btn_send_msg).performClick();
        await(() -> "手机号格式不正确".equals(toast()));

        mobile.setText(MOBILE);
        // The agreement is checked before any request: with it unticked, the click only toasts.
        code.setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请先勾选隐私协议与用户协议", toast());

        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // A wrong code ends in a toast and leaves both the login state and the screen as they
        // were.
        login.findViewById(R.id.btn_login).performClick();
        await(() -> "登录失败：验证码错误".equals(toast()));
        assertFalse(LoginUtils.isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginLinksOpenAgreementAndPrivacyPages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_agreement1).performClick();
        // Each link starts the web screen with the asset page in its url extra.
        assertEquals("file:///android_asset/network_jsb.html", nextStarted().getStringExtra("url"));
        ShadowLooper.idleMainLooper();
        login.findViewById(R.id.tv_agreement2).performClick();
        assertEquals("file:///android_asset/privacy.html", nextStarted().getStringExtra("url"));
    }

    @Test
    public void oneKeyLoginFallsBackToSmsLogin() {
        LoginUtils.startLogin(RuntimeEnvironment.getApplication());
        // startLogin ends in the SMS login screen here.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void settingsShowVersionAndCacheAndLogOut() throws Exception {
        // Logged in first, so the logout row acts on a real session.
        login(MOBILE);
        SettingAct setting = Robolectric.buildActivity(SettingAct.class).setup().get();
        assertEquals("v1.3.6", ((TextView) setting.findViewById(R.id.tv_version)).getText().toString());
        // The cache size is shown with two decimals, so an empty cache reads 0.00MB.
        assertEquals("0.00MB", ((TextView) setting.findViewById(R.id.view_clear_cache).findViewById(R.id.tv_sub_text)).getText().toString());
        setting.findViewById(R.id.view_quanxian).performClick();
        // The permission row starts an intent whose data is this app's package URI.
        assertEquals("package:com.elnorio.dianchiyisheng", nextStarted().getDataString());

        ShadowLooper.idleMainLooper();
        setting.findViewById(R.id.tv_login_out).performClick();
        ShadowLooper.idleMainLooper();
        // The logout confirmation is a CommonDialog fragment that appears only after the looper
        // runs; tv_action_common is the button that confirms.
        fragment(setting, CommonDialog.class).getView().findViewById(R.id.tv_action_common).performClick();
        await(setting::isFinishing);
        // The screen closes and the login clears only after the server accepts the logout.
        assertFalse(LoginUtils.isLogin());
    }

    @Test
    public void logoutThatTheServerRefusesKeepsTheLogin() throws Exception {
        login(MOBILE);
        Events events = new Events();
        EventBus.getDefault().register(events);
        // With no accounts on the server, the logout request is refused.
        server.accounts.clear();
        SettingAct setting = Robolectric.buildActivity(SettingAct.class).setup().get();
        setting.findViewById(R.id.tv_login_out).performClick();
        ShadowLooper.idleMainLooper();
        fragment(setting, CommonDialog.class).getView().findViewById(R.id.tv_action_common).performClick();
        // The server answers 9990 with no result.
        await(() -> events.codes.contains(1111));
        // The refused logout leaves the local login in place.
        assertTrue(LoginUtils.isLogin());
    }

    @Test
    public void feedbackIsSentFromAHelpCategory() throws Exception {
        HelpAct help = Robolectric.buildActivity(HelpAct.class).setup().get();
        // A help category opens the feedback screen and carries its category in the intent.
        help.findViewById(R.id.view_function_problem).performClick();
        Intent intent = nextStarted();
        assertEquals(FeedBackAct.class.getName(), intent.getComponent().getClassName());

        FeedBackAct feedback = Robolectric.buildActivity(FeedBackAct.class, intent).setup().get();
        assertEquals("功能问题", ((TextView) feedback.findViewById(R.id.tv_info_tips)).getText().toString());
        EditText info = feedback.findViewById(R.id.et_info);
        TextView commit = feedback.findViewById(R.id.tv_commit);
        info.setText("卡 顿");
        // The counter shows 2/400 for a three-character text with a space, so spaces are not
        // counted.
        assertEquals("2/400", ((TextView) feedback.findViewById(R.id.tv_curr_input_length)).getText().toString());
        // Two counted characters are too few to commit, while the six that follow are enough.
        assertFalse(commit.isEnabled());
        info.setText("打开检测很慢");
        assertTrue(commit.isEnabled());
        commit.performClick();
        await(feedback::isFinishing);
        assertEquals("感谢您的反馈", toast());
        // The server stores feedback as the category key, a colon and the text.
        assertEquals("FUNCTION: 打开检测很慢", server.feedback.get(0));
    }

    @Test
    public void serviceAsksForLoginFirst() throws Exception {
        HelpAct help = Robolectric.buildActivity(HelpAct.class).setup().get();
        // Logged out, the service row sends the user to login instead of showing the dialog.
        help.findViewById(R.id.view_service).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        login(MOBILE);
        // On the same screen, now logged in, the row shows HelpDialog, so the login state is read
        // at click time.
        help.findViewById(R.id.view_service).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof HelpDialog);
    }

    @Test
    public void accountCancellationShowsItsResult() throws Exception {
        login(MOBILE);
        HelpAct help = Robolectric.buildActivity(HelpAct.class).setup().get();
        help.findViewById(R.id.view_logout).performClick();
        ShadowLooper.idleMainLooper();
        // tv_action_left is the button of this dialog that sends the cancellation.
        fragment(help, CommonDialog.class).getView().findViewById(R.id.tv_action_left).performClick();
        // The server sets cancelApplyTime on the account once the request arrives.
        await(() -> server.accounts.get(AccountUtils.getAccountId()).cancelApplyTime != null);
        Intent intent;
        // The result screen is started by later looper work, so the loop idles until a start
        // appears.
        do {
            ShadowLooper.idleMainLooper();
            intent = nextStarted();
        } while (intent == null);
        assertEquals(CancelAccountAct.class.getName(), intent.getComponent().getClassName());

        CancelAccountAct result = Robolectric.buildActivity(CancelAccountAct.class, intent).setup().get();
        // The result shows the seven-day wait and the account's phone number.
        assertEquals("7天后账号将被永久注销", ((TextView) result.findViewById(R.id.tvCancelLatioinDays)).getText().toString());
        assertTrue(((TextView) result.findViewById(R.id.tvCancelAccountInfo)).getText().toString().contains(MOBILE));
        result.findViewById(R.id.tv_close).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void webPageShowsItsUrlAndGoesBackInHistoryFirst() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComWebViewActivity.class)
                .putExtra("title", "隐私政策").putExtra("url", "file:///android_asset/privacy.html");
        ComWebViewActivity web = Robolectric.buildActivity(ComWebViewActivity.class, intent).setup().get();
        WebView webView = web.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/privacy.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.title_tv_title)).getText().toString());

        // With two entries in the history, back goes back inside the WebView and leaves the screen
        // open.
        shadowOf(webView).pushEntryToHistory("file:///android_asset/privacy.html");
        shadowOf(webView).pushEntryToHistory("file:///android_asset/network_jsb.html");
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(web.isFinishing());
    }

    @Test
    public void expiredAccountIdIsRenewedAndExpiredTokenLogsOut() throws Exception {
        login(MOBILE);
        String accountId = AccountUtils.getAccountId();
        // The main screen stays alive to react to the renewal; the start it makes at launch is
        // taken off, so the login start is the next one seen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        nextStarted();

        // An unknown account id (9990): the main screen fetches the current one.
        AccountUtils.saveAccountId("gone");
        AccountUtils.refreshAccountInfo();
        // The id fetched from the server must equal the one saved at login.
        await(() -> accountId.equals(AccountUtils.getAccountId()));

        // An unknown token (9991): the account is cleared and the login opens.
        server.accounts.get(accountId).token = "renewed elsewhere";
        // The request with the old token is refused, and the app clears the account.
        AccountUtils.getAccountNewId();
        await(() -> !LoginUtils.isLogin());
        assertNotNull(main);
        // The login screen is the next one started after the token is refused.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
