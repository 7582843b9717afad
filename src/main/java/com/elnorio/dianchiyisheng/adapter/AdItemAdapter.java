package com.elnorio.dianchiyisheng.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.libs.base.BaseRAdapter;
import com.elnorio.dianchiyisheng.libs.base.MRAdapter;
import com.elnorio.dianchiyisheng.libs.util.Glide.GlideUtils;
import com.elnorio.dianchiyisheng.model.AdItemModel;

/**
 * Binds ad items in a recycled list and picks the row layout from the item's source value.
 * onSetItemViewType adds 10000 to getFrom(), and onBindView maps 10000 to the three-image layout
 * and any other value to the one-image layout. Example: from 0 gives type 10000 and
 * item_aditem_three; from 1 gives 10001 and item_aditem_one. onConvertView fills views only for
 * type 10000.
 */
public class AdItemAdapter extends MRAdapter<AdItemModel> {

    public AdItemAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int onBindView(int viewType) {
        if (viewType == 10000){//3张图
            return R.layout.item_aditem_three;
        }else{//1张图
            return R.layout.item_aditem_one;
        }
    }

    @Override
    protected int onSetItemViewType(AdItemModel item, int position) {
        return item.getFrom() + 10000;
    }

    @Override
    protected void onConvertView(BaseRAdapter.ViewHolder holder, AdItemModel item, int position) {
        if (holder.getItemViewType() == 10000){//3张图
            TextView mTitle = holder.$(R.id.item_aditem_three_title);
            LinearLayout mLinearLayout = holder.$(R.id.item_aditem_three_ll_img);
            ImageView mFirst = holder.$(R.id.item_aditem_three_iv_1);
            ImageView mSecond = holder.$(R.id.item_aditem_three_iv_2);
            ImageView mThird = holder.$(R.id.item_aditem_three_iv_3);
            TextView mSource = holder.$(R.id.item_aditem_three_tv_source);
            TextView mRead = holder.$(R.id.item_aditem_three_tv_read);

            // Prefixing "" passes a String even when the topic is null; isEmpty is true for null,
            // so that row is then hidden.
            mTitle.setText("" + item.getTopic());
            mTitle.setVisibility(TextUtils.isEmpty(item.getTopic()) ? View.GONE : View.VISIBLE);

            if (item.getImgArr() != null && item.getImgArr().size() != 0) {
                mLinearLayout.setVisibility(View.VISIBLE);
                // All three slots are reset first because holders are reused; INVISIBLE keeps each
                // slot's space, so two images leave an empty third place instead of stretching.
                mFirst.setVisibility(View.INVISIBLE);
                mSecond.setVisibility(View.INVISIBLE);
                mThird.setVisibility(View.INVISIBLE);

                if (item.getImgArr().size() > 0) {
                    mFirst.setVisibility(View.VISIBLE);
                    // Each image is loaded with corners rounded by 10dp converted to pixels.
                    GlideUtils.displayRound(getContext(), item.getImgArr().get(0), mFirst, SizeUtils.dp2px(10));
                }

                if (item.getImgArr().size() > 1) {
                    mSecond.setVisibility(View.VISIBLE);
                    GlideUtils.displayRound(getContext(), item.getImgArr().get(1), mSecond, SizeUtils.dp2px(10));
                }

                if (item.getImgArr().size() > 2) {
                    mThird.setVisibility(View.VISIBLE);
                    GlideUtils.displayRound(getContext(), item.getImgArr().get(2), mThird, SizeUtils.dp2px(10));
                }
            } else {
                mLinearLayout.setVisibility(View.GONE);
            }

            mSource.setText("" + item.getSource());
            mSource.setVisibility(TextUtils.isEmpty(item.getSource()) ? View.GONE : View.VISIBLE);

            // The suffix is appended to the count, and the view is hidden when the count string is
            // null or empty.
            mRead.setText(item.getReadCountStr() + "评论");
            mRead.setVisibility(TextUtils.isEmpty(item.getReadCountStr()) ? View.GONE : View.VISIBLE);

        }

    }
}
