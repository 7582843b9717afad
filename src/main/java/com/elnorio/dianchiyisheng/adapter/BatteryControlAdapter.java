/*
 * Shows a list of battery control entries, each with a name and either an icon or a text value.
 * addControlList replaces the whole backing list and redraws every row. A row click is passed to
 * an AdapterView.OnItemClickListener with a null parent and an id of 0.
 */
package com.elnorio.dianchiyisheng.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnorio.dianchiyisheng.R;

import java.util.ArrayList;
import java.util.List;

public class BatteryControlAdapter extends RecyclerView.Adapter<BatteryControlAdapter.BatteryControlHolder> {

    private AdapterView.OnItemClickListener mOnItemClickListener;

    private final List<BatteryControl> mControlList = new ArrayList<>();

    @NonNull
    @Override
    public BatteryControlHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_control, parent, false);
        return new BatteryControlHolder(view);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BatteryControlHolder holder, int position) {
        BatteryControl control = mControlList.get(position);
        holder.textName.setText(control.name);
        // Both views are hidden before one is shown again, because a recycled holder may still
        // show the other kind from an earlier row.
        holder.imgItem.setVisibility(View.GONE);
        holder.textItem.setVisibility(View.GONE);
        // An img of -1 is the unset default, so an entry shows its text unless setImg was called.
        if (control.img != -1) {
            holder.imgItem.setVisibility(View.VISIBLE);
            holder.imgItem.setImageResource(control.img);
        } else {
            holder.textItem.setVisibility(View.VISIBLE);
            holder.textItem.setText(control.text);
        }
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position is read when the click happens, not captured while binding, so it
                // stays correct after rows move.
                mOnItemClickListener.onItemClick(null, holder.itemView, holder.getBindingAdapterPosition(), 0);
            }
        });
    }

    /**
     * Clears before adding, so the list is replaced and not added to.
     */
    public void addControlList(List<BatteryControl> list) {
        mControlList.clear();
        mControlList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mControlList.size();
    }

    /**
     * The setters return this so they can be chained, for example new
     * BatteryControl(name).setImg(id).
     */
    public final static class BatteryControl {
        private int img = -1;
        private String text = "";
        private final String name;

        public BatteryControl(String name) {
            this.name = name;
        }

        public BatteryControl setImg(int img) {
            this.img = img;
            return this;
        }

        public BatteryControl setText(String text) {
            this.text = text;
            return this;
        }
    }

    final static class BatteryControlHolder extends RecyclerView.ViewHolder {

        TextView textItem;
        ImageView imgItem;
        TextView textName;

        BatteryControlHolder(@NonNull View itemView) {
            super(itemView);
            textItem = itemView.findViewById(R.id.text_item);
            imgItem = itemView.findViewById(R.id.img_item);
            textName = itemView.findViewById(R.id.text_name);
        }

    }

}
