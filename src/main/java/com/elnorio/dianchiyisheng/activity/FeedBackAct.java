/*
 * Collects a free-text feedback entry for one category and submits it. toFeedback opens this
 * screen through the router and carries a display title and a type code as extras. bindView reads
 * them back, shows the title and disables the commit button. The text watcher installed in
 * initData rewrites the input on every edit, updates the length counter and the shared match flag,
 * and enables commit only while match holds. Tapping commit sends the trimmed text and the type
 * through DataServe, and the screen closes once a result comes back.
 */
package com.elnorio.dianchiyisheng.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.libs.base.BaseActivity;
import com.elnorio.dianchiyisheng.libs.http.Response.ResponseData;
import com.elnorio.dianchiyisheng.libs.http.business.HttpCallback;
import com.elnorio.dianchiyisheng.net.DataServe;
import com.noober.background.drawable.DrawableCreator;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedBackAct extends BaseActivity {

    /**
     * Extra keys written by toFeedback and read in bindView. Both sides must use these same
     * constants, or the title and type arrive as null.
     */
    public static final String TITLE_KEY = "title";

    public static final String TYPE_KEY = "type";

    @BindView(R.id.tv_info_tips)
    TextView tvInfoTips;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.tv_curr_input_length)
    TextView tvCurrInputLength;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Set by the text watcher after each edit. It is true when the stripped text passed the
     * pattern and has at least 4 characters; longer input is cut to 400. It drives the commit
     * button's enabled state, background and text colour.
     */
    private boolean match;
    private TextWatcher textWatcher;

    String title;
    String type;

    /**
     * Both values travel as string extras under TITLE_KEY and TYPE_KEY.
     */
    public static void toFeedback(String title, String type) {
        ARouter.getInstance().build("/app/activity/feedBack")
                .withString(TITLE_KEY, title)
                .withString(TYPE_KEY, type)
                .navigation();
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void bindView() {
        setTitleBar("反馈");

        // Extras may be absent when the screen is started without toFeedback. Then title and type
        // stay null and the tips text is left unchanged.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString(TITLE_KEY);
            type = bundle.getString(TYPE_KEY);
            tvInfoTips.setText(title);
        }

        // Commit starts disabled; only the text watcher can enable it once the input qualifies.
        setEnabled(false);

    }

    @Override
    protected void initData() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // detach while rewriting the text so setText does not re-enter this watcher
                etInfo.removeTextChangedListener(textWatcher);

                // matches() must cover the whole stripped string with a single alternative. On a
                // failed match the last character of the string is dropped.
                String regex = "[a-zA-Z]*|[0-9]*|[\\u4E00-\\u9FA5]*|？*|，*|。*|！*|,*|.*|!*";
                Pattern p = Pattern.compile(regex);
                String contentTxt = s.toString();
                // Removes all whitespace, line breaks included, before matching, so spaces never
                // stay in the field; for example "ab cd" becomes "abcd".
                String patternStr = contentTxt.replaceAll("\\s*|\\t*|\\r*|\\n*", "");
                Matcher m = p.matcher(patternStr);
                match = m.matches();
                if (!m.matches()) {
                    // Length 0 or 1 yields the empty string, which also keeps substring from
                    // getting a negative end index on empty input.
                    if (patternStr.length() > 1) {
                        contentTxt = patternStr.substring(0, patternStr.length() - 1);
                    } else {
                        contentTxt = "";
                    }
                } else if (patternStr.length() > 400) {
                    contentTxt = patternStr.substring(0, 400);
                } else {
                    contentTxt = patternStr;
                    // Valid text shorter than 4 characters is kept but cannot be submitted; "abc"
                    // shows 3/400 with commit disabled.
                    if (patternStr.length()<4){
                        match=false;
                    }

                }

                // Writing the rewritten text back is why the watcher detaches first. The cursor is
                // then placed after the last character.
                etInfo.setText(contentTxt);
                etInfo.setSelection(contentTxt.length());

                tvCurrInputLength.setText(String.format("%d/400", contentTxt.length()));

                // Background and text colour both follow match, so the button's look agrees with
                // setEnabled.
                tvCommit.setBackgroundResource(match ? R.drawable.module_feed_back_commit_bg : R.drawable.module_feed_back_commit_un_bg);

                setEnabled(match);

                ColorStateList colorStateList = new DrawableCreator.Builder()
                        .setPressedTextColor(match? Color.WHITE : Color.parseColor("#e8efE5"))
                        .setUnPressedTextColor(match? Color.WHITE : Color.parseColor("#e8efE5"))
                        .buildTextColor();

                tvCommit.setTextColor(colorStateList);

                // Reattached last, so the next user edit is seen again.
                etInfo.addTextChangedListener(textWatcher);
            }
        };
        // The first attachment happens here, after bindView has already disabled commit.
        etInfo.addTextChangedListener(textWatcher);
    }

    private void setEnabled(boolean match) {
        tvCommit.setEnabled(match);
    }

    @OnClick(R.id.tv_commit)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                toFeedBack();
                break;
        }
    }

    /**
     * Trimmed here as well, so leading or trailing whitespace never reaches the request.
     */
    private String getFeedContent() {
        return etInfo.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        etInfo.removeTextChangedListener(textWatcher);
    }

    private void toFeedBack() {
        // Empty or whitespace-only content stops here with a toast and no request.
        if (TextUtils.isEmpty(getFeedContent())) {
            ToastUtils.showLong("不能为空～");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("content", getFeedContent());
        // type comes from the extras and is null if the screen was opened without them.
        params.put("type", type);

        // Disabled while the request is in flight to block duplicate submissions; both callbacks
        // re-enable it.
        setEnabled(false);
        DataServe.getInstance().addFeedback(params, new HttpCallback<ResponseData<Boolean>>(true) {
            @Override
            public void onSuccess(ResponseData<Boolean> response) {
                setEnabled(true);
                // The screen closes only when the response carries a result. A null result leaves
                // it open with the button re-enabled and no message.
                if (response.getResult()!=null){
                    ToastUtils.showLong("感谢您的反馈");
                    finish();
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Only a non-empty error message is shown.
                if (e!=null && !TextUtils.isEmpty(e.getMessage())){
                    ToastUtils.showLong(e.getMessage());
                }
                setEnabled(true);
            }
        });

    }
}
