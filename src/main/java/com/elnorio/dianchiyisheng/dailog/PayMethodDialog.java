/*
 * Builds a full-width dialog at the bottom of the screen that lets the user pick Alipay or WeChat
 * Pay for an amount and reports the choice through IPayListener. The constructor shows one or both
 * options depending on type and keeps the choice in the selected state of the two icons. The pay
 * button reads that state, calls the listener, then dismisses. show and dismiss forward to the
 * wrapped Dialog.
 */
package com.elnorio.dianchiyisheng.dailog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnorio.dianchiyisheng.R;

public class PayMethodDialog {

    private Dialog mDialog;

    /**
     * Type 0 offers only Alipay, type 1 only WeChat Pay, and any other value offers both with a
     * divider and WeChat preselected. The amount is shown as given after a yuan sign, so it must
     * already be formatted. The listener must not be null when pay is tapped.
     */
    public PayMethodDialog(Context context, int type, String amount, final IPayListener listener) {
        mDialog = new Dialog(context, R.style.style_take_pic);
        View rootView = View.inflate(context, R.layout.dialog_pay_method, null);
        mDialog.setContentView(rootView);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);

        TextView tvWechatMoney = rootView.findViewById(R.id.tv_wechat_money);
        TextView tvAlipayMoney = rootView.findViewById(R.id.tv_alipay_money);
        View viewLine = rootView.findViewById(R.id.view_line);
        LinearLayout llAlipay = rootView.findViewById(R.id.ll_alipay);
        LinearLayout llWechat = rootView.findViewById(R.id.ll_wechat);
        ImageView imgAlipay = rootView.findViewById(R.id.img_alipay);
        ImageView imgWechat = rootView.findViewById(R.id.img_wechat);
        TextView tvPay = rootView.findViewById(R.id.tv_pay);

        if (type == 0) {
            llWechat.setVisibility(View.GONE);
            llAlipay.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.GONE);
            imgAlipay.setSelected(true);
            imgWechat.setSelected(false);
        } else if (type == 1) {
            llWechat.setVisibility(View.VISIBLE);
            llAlipay.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            imgAlipay.setSelected(false);
            imgWechat.setSelected(true);
        } else {
            llWechat.setVisibility(View.VISIBLE);
            llAlipay.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            imgAlipay.setSelected(false);
            imgWechat.setSelected(true);
        }

        tvAlipayMoney.setText("¥" + amount);
        tvWechatMoney.setText("¥" + amount);

        // Each row listener selects its own icon and deselects the other, so exactly one stays
        // selected; that is the only state the pay button reads.
        llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgAlipay.setSelected(true);
                imgWechat.setSelected(false);
            }
        });

        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgAlipay.setSelected(false);
                imgWechat.setSelected(true);
            }
        });

        tvPay.setOnClickListener(view -> {
            String methodType;
            // Anything but a selected Alipay icon counts as WeChat Pay; with type 1 the Alipay row
            // is hidden and cannot be tapped, so the result is always WECHAT_PAY.
            if (imgAlipay.isSelected()) {
                methodType = "ALIPAY";
            } else {
                methodType = "WECHAT_PAY";
            }
            listener.pay(methodType);
            mDialog.dismiss();
        });

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Full width, content height and bottom gravity place the dialog as a sheet along the
        // bottom edge, and the changes apply only once passed back through setAttributes.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public interface IPayListener {
        void pay(String methodType);
    }

}
