/*
 * Settings row that inflates its own layout, binds the title, subtitle and divider views, and
 * fills them from XML attributes; the public setters change them later.
 */
package com.elnorio.dianchiyisheng.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnorio.dianchiyisheng.R;

public class SettingChildView extends RelativeLayout {

    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.v_line)
    View vLine;
    String text;
    String subText;
    @BindView(R.id.tv_sub_text)
    TextView tvSubText;


    public SettingChildView(Context context) {
        this(context, null);
    }

    /**
     * This initializer runs before initView in the constructor body, so the attribute value read
     * there overwrites this default.
     */
    boolean showLine = true;

    public SettingChildView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public SettingChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Reads XML attributes through the theme without a default style: index 2 is the title, 1
        // the subtitle, and 0 the divider flag, which defaults to true.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.SettingChildView, 0, 0);
        text = a.getString(2);
        subText = a.getString(1);
        showLine = a.getBoolean(0, true);
        a.recycle();
        // Inflating into this and binding must happen before the setters below, because they
        // dereference the bound views.
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.module_view_setting_child, this));
        setTvText(text);
        setTvSubText(subText);
        setShowLine(showLine);
    }

    public void setTvText(CharSequence text) {
        tvText.setText(text);
    }

    public void setTvSubText(CharSequence subText) {
        tvSubText.setText(subText);
    }


    public void setShowLine(boolean showLine) {
        // GONE rather than INVISIBLE, so a hidden divider takes up no space.
        vLine.setVisibility(showLine ? VISIBLE : GONE);
    }


}
