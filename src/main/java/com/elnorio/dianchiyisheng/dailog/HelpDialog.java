/*
 * Full-width, centred help dialog built as a plain Dialog: the constructor applies the style, sets
 * the layout and wires the buttons straight away. The two contact options call the matching
 * OnDialogClick method and then dismiss, while the close icon only dismisses.
 */
package com.elnorio.dianchiyisheng.dailog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnorio.dianchiyisheng.R;

public class HelpDialog extends Dialog {

    private OnDialogClick onDialogClick;

    public HelpDialog(Context context) {
        super(context, R.style.bottomTipDialog);
        createDialog();
    }

    private void createDialog() {
        // This must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_help);
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Width matches the parent and the window is centred; the style's own margins still apply.
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        TextView tvWx = findViewById(R.id.tv_help_wx);
        TextView tvQq = findViewById(R.id.tv_help_qq);
        ImageView ivClose = findViewById(R.id.iv_help_close);

        // onDialogClick is read at click time, so setOnDialogClick can be called after
        // construction.
        tvWx.setOnClickListener(v -> {
            if (onDialogClick != null) {
                onDialogClick.toWx();
            }
            dismiss();
        });

        tvQq.setOnClickListener(v -> {
            if (onDialogClick != null) {
                onDialogClick.toQQ();
            }
            dismiss();
        });

        ivClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    public interface OnDialogClick {
        void toWx();

        void toQQ();
    }

}
