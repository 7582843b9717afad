/*
 * Shows the privacy prompt: agreement text in which two phrases become tappable links, plus agree
 * and exit buttons. canCancel and canDismissOutSide both return false to the base dialog. The
 * user-agreement link opens ComWebViewActivity on a page that agreementUrl picks from the channel.
 * The privacy link opens a fixed local asset page. Both buttons pass one boolean to the listener
 * set through setOnAgreeInterface, and a tap does nothing more when no listener has been set.
 */
package com.elnorio.dianchiyisheng.dailog;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.activity.ComWebViewActivity;
import com.elnorio.dianchiyisheng.libs.util.ToolUtils;

public class PrivacyDialog extends BaseTipsDialog {

    public static PrivacyDialog newInstance() {
        return new PrivacyDialog();
    }
    @BindView(R.id.tvAgreementContent)
    TextView tvAgreementContent;
    @BindView(R.id.tvAgree)
    TextView tvAgree;
    @BindView(R.id.tvExitApp)
    TextView tvExitApp;

    @Override
    public void initView() {

        String agreement = getResources().getString(R.string.splash_user_agreement);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(agreement);

        String agree = getResources().getString(R.string.user_agree);
        String privacy = getResources().getString(R.string.privacy_policy);
        // Each link covers the first place its phrase appears. Both phrases must occur in the
        // agreement string, since the index found here becomes the span start.
        int agreeIndex = agreement.indexOf(agree);
        int privacyIndex = agreement.indexOf(privacy);
        // Link span for the user-agreement phrase. The target page is chosen at tap time by
        // agreementUrl, so it follows the channel at that moment.
        ClickableSpan userProtocolSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ComWebViewActivity.jump(agreementUrl());
            }

            // Paints the link in a fixed color and removes the default ClickableSpan underline.
            // The privacy span below uses the same styling.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#0AB57E"));
                ds.setUnderlineText(false);
            }
        };
        // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the start of the range would join the
        // span and text at its end would not. The builder is not edited afterward.
        spannableStringBuilder.setSpan(userProtocolSpan, agreeIndex, agreeIndex + agree.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ComWebViewActivity.jump("file:///android_asset/privacy.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#0AB57E"));
                ds.setUnderlineText(false);
            }
        };
        spannableStringBuilder.setSpan(privacySpan, privacyIndex, privacyIndex + privacy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        tvAgreementContent.setText(spannableStringBuilder);
        // LinkMovementMethod makes taps reach ClickableSpan.onClick. Without it the phrases only
        // look like links.
        tvAgreementContent.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_privacy;
    }

    @Override
    protected boolean canCancel() {
        return false;
    }

    @Override
    protected boolean canDismissOutSide() {
        return false;
    }

    @Override
    protected int getDialogWidth() {
        return super.getDialogWidth();
    }

    /**
     * Agree passes true and exit passes false. Whatever follows, including leaving the app, is up
     * to the listener.
     */
    @OnClick({R.id.tvAgree, R.id.tvExitApp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAgree:
                onAgree(true);
                break;
            case R.id.tvExitApp:
                onAgree(false);
                break;
        }
    }

    private void onAgree(boolean state) {
        if (null != onAgreeInterface) {
            onAgreeInterface.onAgree(state);
        }
    }

    /**
     * Stays null until setOnAgreeInterface is called. onAgree checks for null, so taps before then
     * are ignored.
     */
    private OnAgreeInterface onAgreeInterface;

    public void setOnAgreeInterface(OnAgreeInterface onAgreeInterface) {
        this.onAgreeInterface = onAgreeInterface;
    }

    public interface OnAgreeInterface {
        void onAgree(boolean state);
    }

    /**
     * Reads the channel afresh for every comparison and maps it to one of three local asset pages.
     * Two channel values share the first page, two others share the second, and any other channel
     * gets the third. Example: channel "mkxm" fails the first test, matches the second and returns
     * the network_jsb page.
     */
    public static String agreementUrl() {
        if (ToolUtils.getUMChannel().equals("mkvivo") || ToolUtils.getUMChannel().equals("mkbd")) {
            return "file:///android_asset/network_cr.html";
        } else if (ToolUtils.getUMChannel().equals("mkxm") || ToolUtils.getUMChannel().equals("mkhw")) {
            return "file:///android_asset/network_jsb.html";
        } else {
            return "file:///android_asset/network_new.html";
        }
    }
}
