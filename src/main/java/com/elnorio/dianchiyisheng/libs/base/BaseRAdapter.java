/*
 * Base RecyclerView adapter where subclasses only supply a layout per view type and bind rows.
 * onCreateViewHolder inflates the layout id returned by onBindView, and onBindViewHolder forwards
 * to convertView.
 */
package com.elnorio.dianchiyisheng.libs.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRAdapter extends RecyclerView.Adapter<BaseRAdapter.ViewHolder> {

    private Context context;

    public BaseRAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The int passed to onBindView is the view type, not a position. Without a getItemViewType
        // override every row has type 0.
        View itemView = LayoutInflater.from(context).inflate(onBindView(i), viewGroup, false);
        return new ViewHolder(itemView);
    }

    protected abstract int onBindView(int i);

    protected abstract void convertView(ViewHolder holder, int i);

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final SparseArray<View> mViews = new SparseArray<View>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Looks a child up once per holder and caches it by id, so later calls skip findViewById.
         * The cast to T is unchecked, so a wrong type fails at the caller.
         */
        public <T extends View> T $(int viewId) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return (T) view;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        convertView(viewHolder, i);
    }

}
