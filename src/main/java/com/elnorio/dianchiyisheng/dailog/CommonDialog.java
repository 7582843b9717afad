/*
 * Configurable message dialog built through chained setters: a title with an optional close icon,
 * scrolling content, an optional "no more tips" checkbox and up to two action buttons. Setters
 * only store values, and initDialogData copies them into the views once, when onCreateView runs,
 * so every setter must be called before show. show(Context) is refused by the shared click filter,
 * or when no non-empty content was given, because only the setContent overloads set dialogCanShow.
 * Each button runs its listener and then closes the dialog unless autoClose was turned off.
 */
package com.elnorio.dianchiyisheng.dailog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.view.MaxHeightScrollView;

public class CommonDialog extends BaseDialog {
    private ViewGroup titleContainer;
    private TextView tvTitle;
    private ImageView ivClose;
    private MaxHeightScrollView contentContainer;
    private TextView tvContent;
    private CheckBox cbNoTips;

    private ViewGroup actionContainer;
    private TextView tvActionLeft;
    private View viewActionLine;
    private TextView tvActionCommon;

    private CharSequence title;
    /**
     * Sizes here and below are in dp; 0, the default, or any negative value keeps the layout's
     * size.
     */
    private int titleSize;//标题文本字号
    /**
     * Color.WHITE is the int -1, and initDialogData skips any colour equal to -1, so this default
     * and the other white defaults leave the layout's colour in place.
     */
    private int titleColor = Color.WHITE;//标题文本颜色
    private boolean titleBold = true;//标题文本是否加粗
    private boolean showClose;//是否显示右上角关闭按钮
    /**
     * Used only when positive; otherwise the layout's icon stays.
     */
    private int closeResId;//右上角关闭按钮资源id

    private CharSequence content;
    /**
     * True only after the CharSequence overload of setContent. Only then are the content size,
     * colour, bold and gravity settings applied.
     */
    private boolean isContentString;//内容文本是否是字符串
    private int contentSize;//内容文本字号
    private int contentColor = Color.WHITE;//内容文本颜色
    private boolean contentBold;//内容文本是否加粗
    /**
     * -99 means no gravity was set; any other value is passed to setGravity.
     */
    private int contentGravity = -99;//内容文本对齐方式

    private boolean showNoTips;//是否显示"不再提示"选项
    private String noTipsText;//"不再提示"文本
    private CompoundButton.OnCheckedChangeListener cbChangeListener;//"不再提示"选项改变监听

    private String leftAction;//左侧按钮文本
    private int leftActionSize;//左侧按钮文本字号
    private int leftActionColor = Color.WHITE;//左侧按钮文本颜色
    private boolean leftActionBold;//左侧按钮文本是否加粗
    private ActionListener leftActionListener;//左侧按钮点击监听

    private String commonAction;//常用文本
    private int commonActionSize;//常用文本字号
    private int commonActionColor = Color.WHITE;//常用文本颜色
    private boolean commonActionBold;//常用文本是否加粗
    private ActionListener commonActionListener;//常用文本点击监听

    private boolean canDismissOutSide = true;//点击窗口外部区域是否可消失
    private boolean canCancel = true;//是否可以取消
    private boolean autoClose = true;//点击按钮后是否自动关闭

    /**
     * False until setContent receives non-empty text. While it is false, show returns without
     * adding the dialog.
     */
    private boolean dialogCanShow;//是否允许弹出

    /**
     * The settings are held only in instance fields, not in the fragment's arguments bundle.
     */
    public static CommonDialog newInstance() {
        return new CommonDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are looked up by id rather than bound by annotation, then filled from the stored
        // settings in a single pass.
        View view = inflater.inflate(R.layout.view_common_dialog, container, false);

        titleContainer = view.findViewById(R.id.title_container);
        tvTitle = view.findViewById(R.id.tv_title);
        ivClose = view.findViewById(R.id.iv_close);

        contentContainer = view.findViewById(R.id.content_container);
        tvContent = view.findViewById(R.id.tv_content);
        cbNoTips = view.findViewById(R.id.cb_no_tips);

        actionContainer = view.findViewById(R.id.action_container);
        tvActionLeft = view.findViewById(R.id.tv_action_left);
        viewActionLine = view.findViewById(R.id.view_action_line);
        tvActionCommon = view.findViewById(R.id.tv_action_common);

        initDialogData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            if (getDialog() != null && getDialog().getWindow() != null) {
                Window window = getDialog().getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Seventy-five percent of screen width, applied on each resume; for example, 1080
                // px gives 810 px. The height follows the content.
                attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.75);
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

                window.setAttributes(attributes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initDialogData() {
        // An empty title hides the whole title row, close icon included, so showClose has no
        // effect without a title.
        if (TextUtils.isEmpty(title)) {
            titleContainer.setVisibility(View.GONE);
        } else {
            titleContainer.setVisibility(View.VISIBLE);
            //标题
            tvTitle.setText(title);
            if (titleSize > 0) {
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize);
            }
            if (titleColor != -1) {
                tvTitle.setTextColor(titleColor);
            }
            // The layout's typeface is replaced only when bold is turned off, since titleBold
            // defaults to true.
            if (!titleBold) {
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            //关闭按钮
            if (!showClose) {
                ivClose.setVisibility(View.GONE);
            } else {
                ivClose.setVisibility(View.VISIBLE);
                if (closeResId > 0) {
                    ivClose.setImageResource(closeResId);
                }

                // The close icon calls close() directly and notifies no listener.
                ivClose.setOnClickListener(view -> close());
            }
        }

        if (TextUtils.isEmpty(content)) {
            contentContainer.setVisibility(View.GONE);
        } else {
            contentContainer.setVisibility(View.VISIBLE);
            // The content area is capped at 60% of screen height, so long text scrolls; for
            // example, 2400 px gives 1440 px.
            contentContainer.setMaxHeight((int) (ScreenUtils.getScreenHeight() * 0.6));
            //内容
            if (isContentString) {
                tvContent.setText(content);
                if (contentSize > 0) {
                    tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, contentSize);
                }
                if (contentColor != -1) {
                    tvContent.setTextColor(contentColor);
                }
                if (contentBold) {
                    tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                if (contentGravity != -99) {
                    tvContent.setGravity(contentGravity);
                }
            } else {
                // Text from the Spanned and SpannableString overloads is set unchanged, so its own
                // spans are not overridden by the size, colour, bold or gravity settings.
                tvContent.setText(content);
            }
        }

        if (!showNoTips) {
            cbNoTips.setVisibility(View.GONE);
        } else {
            cbNoTips.setVisibility(View.VISIBLE);
            // Null or empty text keeps the checkbox's layout text.
            if (!TextUtils.isEmpty(noTipsText)) {
                cbNoTips.setText(noTipsText);
            }
            // cbChangeListener is read when the state changes, so a listener that is replaced
            // later still receives events.
            cbNoTips.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (cbChangeListener != null) {
                        cbChangeListener.onCheckedChanged(buttonView, isChecked);
                    }
                }
            });
        }

        // The divider line is shown and hidden together with the left button.
        if (TextUtils.isEmpty(leftAction)) {
            tvActionLeft.setVisibility(View.GONE);
            viewActionLine.setVisibility(View.GONE);
        } else {
            tvActionLeft.setVisibility(View.VISIBLE);
            viewActionLine.setVisibility(View.VISIBLE);
            tvActionLeft.setText(leftAction);
            // The same size and colour rules as the title apply here. Bold is only ever added,
            // never removed.
            if (leftActionSize > 0) {
                tvActionLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, leftActionSize);
            }
            if (leftActionColor != -1) {
                tvActionLeft.setTextColor(leftActionColor);
            }
            if (leftActionBold) {
                tvActionLeft.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            // The listener runs before close, so it receives the dialog before dismissal starts.
            tvActionLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (leftActionListener != null) {
                        leftActionListener.onClick(CommonDialog.this);
                    }
                    if (CommonDialog.this.autoClose) {
                        CommonDialog.this.close();
                    }
                }
            });
        }

        if (TextUtils.isEmpty(commonAction)) {
            tvActionCommon.setVisibility(View.GONE);
        } else {
            tvActionCommon.setVisibility(View.VISIBLE);
            tvActionCommon.setText(commonAction);
            // The same rules as for the left button apply.
            if (commonActionSize > 0) {
                tvActionCommon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, commonActionSize);
            }
            if (commonActionColor != -1) {
                tvActionCommon.setTextColor(commonActionColor);
            }
            if (commonActionBold) {
                tvActionCommon.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            tvActionCommon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commonActionListener != null) {
                        commonActionListener.onClick(CommonDialog.this);
                    }
                    if (CommonDialog.this.autoClose) {
                        CommonDialog.this.close();
                    }
                }
            });
        }

        // The action bar's visibility follows commonAction alone: without common text the whole
        // bar, left button included, stays hidden.
        if (TextUtils.isEmpty(commonAction)) {
            actionContainer.setVisibility(View.GONE);
        } else {
            actionContainer.setVisibility(View.VISIBLE);
        }

        // Skipped when no Dialog exists. Otherwise the dismissal settings are pushed onto the
        // dialog here, after the views are filled.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(canDismissOutSide);
            setCancelable(canCancel);
        }
    }


    /**
     * 设置标题文本
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Fixed default title; like setTitle, it only takes effect when called before show.
     */
    public CommonDialog setDefaultTitle() {
        title = "温馨提示";
        return this;
    }

    /**
     * 标题文本字号
     */
    public CommonDialog setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    /**
     * 标题文本颜色
     */
    public CommonDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    /**
     * 标题文本是否加粗
     */
    public CommonDialog setTitleBold(boolean titleBold) {
        this.titleBold = titleBold;
        return this;
    }

    /**
     * 是否显示右上角关闭按钮
     */
    public CommonDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    /**
     * 右上角关闭按钮资源id
     */
    public CommonDialog setCloseResId(int closeResId) {
        this.closeResId = closeResId;
        return this;
    }

    /**
     * 设置内容文本
     */
    public CommonDialog setContent(CharSequence content) {
        // A String is not Spanned, so a String argument resolves to this overload and receives the
        // size, colour, bold and gravity settings.
        this.content = content;
        this.isContentString = true;
        // Recomputed on every call, so a later call with empty text blocks showing again.
        dialogCanShow = !TextUtils.isEmpty(content);
        return this;
    }

    /**
     * 设置内容文本
     */
    public CommonDialog setContent(Spanned content) {
        // Chosen when the argument's static type is Spanned; the spans are shown unchanged.
        this.content = content;
        this.isContentString = false;
        dialogCanShow = !TextUtils.isEmpty(content);
        return this;
    }

    /**
     * 设置内容文本
     */
    public CommonDialog setContent(SpannableString content) {
        // A SpannableString argument matches this more specific overload rather than the Spanned
        // one, with the same result.
        this.content = content;
        this.isContentString = false;
        dialogCanShow = !TextUtils.isEmpty(content);
        return this;
    }

    /**
     * 内容文本字号
     */
    public CommonDialog setContentSize(int contentSize) {
        this.contentSize = contentSize;
        return this;
    }

    /**
     * 内容文本颜色
     */
    public CommonDialog setContentColor(int contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    /**
     * 内容文本是否加粗
     */
    public CommonDialog setContentBold(boolean contentBold) {
        this.contentBold = contentBold;
        return this;
    }

    /**
     * 内容文本对齐方式
     */
    public CommonDialog setContentGravity(int contentGravity) {
        // Any value except -99 is applied, and only to content set through the CharSequence
        // overload.
        this.contentGravity = contentGravity;
        return this;
    }

    /**
     * 是否显示"不再提示"选项
     */
    public CommonDialog setShowNoTips(boolean showNoTips) {
        this.showNoTips = showNoTips;
        return this;
    }

    /**
     * 设置"不再提示"文本
     */
    public CommonDialog setNoTipsText(String noTipsText) {
        this.noTipsText = noTipsText;
        return this;
    }

    /**
     * 设置左侧按钮文本
     */
    public CommonDialog setLeftAction(String leftAction) {
        // Null or empty hides both the left button and its divider.
        this.leftAction = leftAction;
        return this;
    }

    /**
     * 左侧按钮文本字号
     */
    public CommonDialog setLeftActionSize(int leftActionSize) {
        this.leftActionSize = leftActionSize;
        return this;
    }

    /**
     * 左侧按钮文本颜色
     */
    public CommonDialog setLeftActionColor(int leftActionColor) {
        this.leftActionColor = leftActionColor;
        return this;
    }

    /**
     * 左侧按钮文本是否加粗
     */
    public CommonDialog setLeftActionBold(boolean leftActionBold) {
        this.leftActionBold = leftActionBold;
        return this;
    }

    /**
     * 常用文本
     */
    public CommonDialog setCommonAction(String commonAction) {
        // Null or empty hides this button and the entire action bar.
        this.commonAction = commonAction;
        return this;
    }

    /**
     * 常用文本字号
     */
    public CommonDialog setCommonActionSize(int commonActionSize) {
        this.commonActionSize = commonActionSize;
        return this;
    }

    /**
     * 常用文本颜色
     */
    public CommonDialog setCommonActionColor(int commonActionColor) {
        this.commonActionColor = commonActionColor;
        return this;
    }

    /**
     * 常用文本是否加粗
     */
    public CommonDialog setCommonActionBold(boolean commonActionBold) {
        this.commonActionBold = commonActionBold;
        return this;
    }

    /**
     * 点击窗口外部区域是否可消失
     */
    public CommonDialog setCanDismissOutSide(boolean canDismissOutSide) {
        this.canDismissOutSide = canDismissOutSide;
        return this;
    }

    /**
     * 是否可以取消
     */
    public CommonDialog setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
        return this;
    }

    /**
     * 点击按钮后是否自动关闭
     */
    public CommonDialog setAutoClose(boolean autoClose){
        // When false, the buttons only call their listeners, and closing is left to the caller,
        // for example through the dialog passed to ActionListener.
        this.autoClose = autoClose;
        return this;
    }

    /**
     * 设置左侧按钮点击监听
     */
    public CommonDialog setLeftActionListener(ActionListener leftActionListener) {
        this.leftActionListener = leftActionListener;
        return this;
    }

    /**
     * 设置常用按钮点击监听
     */
    public CommonDialog setCommonActionListener(ActionListener commonActionListener) {
        this.commonActionListener = commonActionListener;
        return this;
    }

    /**
     * 设置"不再提示"选项改变监听
     */
    public CommonDialog setCbChangeListener(CompoundButton.OnCheckedChangeListener cbChangeListener) {
        this.cbChangeListener = cbChangeListener;
        return this;
    }

    @Override
    public void show(Context context) {
        // The filter runs first, so a call later refused for missing content still updates the
        // shared click time.
        if (filter()) {
            return;
        }

        if (!dialogCanShow) {
            return;
        }

        super.show(context);
    }

    public interface ActionListener {
        void onClick(CommonDialog commonDialog);
    }
}
