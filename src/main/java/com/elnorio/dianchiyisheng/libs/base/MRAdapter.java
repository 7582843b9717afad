/*
 * Extends the RecyclerView base adapter with a typed list in which null entries act as marker
 * rows. A null at position 0 becomes an empty-data row or a network-error row, and a null at a
 * later last position becomes a "no more" footer. Paging callers feed pages through addDataIsAll,
 * which decides which marker to append. getItemViewType maps markers to the reserved types -3, -2
 * and -1, each with its own built-in layout. Every other row is typed, inflated and filled by the
 * subclass, and every listener is optional and checked for null when fired.
 */
package com.elnorio.dianchiyisheng.libs.base;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnorio.dianchiyisheng.libs.R;

import java.util.ArrayList;
import java.util.List;

public abstract class MRAdapter<T> extends BaseRAdapter {

    private Context                       context;
    private OnItemClickListener           onItemClickListener;
    private OnItemLongClickListener       onItemLongClickListener;
    private OnEmptyRetryClickListener     onEmptyRetryClickListener;
    private OnNoMoreViewClickListener     onNoMoreViewClickListener;
    private OnNetErroClickListener        onNetErroClickListener;
    /**
     * Id 0 until set; showEmptyView replaces it with the launcher icon.
     */
    private int                           emptyImgId    = 0;
    private String                        emptyDataTip  = "未获得任何数据";
    private String                        emptyDataRetryTip   = "";
    /**
     * The adapter's own list, which getItemCount and every bind read.
     */
    private List<T>                       dataList      = new ArrayList<>();
    /**
     * Decides whether a null at position 0 renders as the error row (-3) or the empty row (-1).
     */
    private boolean                       isNetErro     = false;

    public MRAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnEmptyRetryClickListener(
        OnEmptyRetryClickListener onEmptyRetryClickListener) {
        this.onEmptyRetryClickListener = onEmptyRetryClickListener;
    }

    public void setOnNoMoreViewClickListener(
        OnNoMoreViewClickListener onNoMoreViewClickListener) {
        this.onNoMoreViewClickListener = onNoMoreViewClickListener;
    }

    public void setOnNetErroClickListener(
        OnNetErroClickListener onNetErroClickListener) {
        this.onNetErroClickListener = onNetErroClickListener;
    }

    public void setEmptyImgId(int emptyImgId) {
        this.emptyImgId = emptyImgId;
    }

    public void setEmptyDataTip(String emptyDataTip) {
        this.emptyDataTip = emptyDataTip;
    }

    public void setEmptyDataRetryTip(String emptyDataRetryTip) {
        this.emptyDataRetryTip = emptyDataRetryTip;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView;
        // Types -3, -2 and -1 get the built-in layouts, and any other type goes to onBindView. A
        // subclass type in that range would therefore get a marker layout.
        switch (i) {
            case -3:
                itemView = LayoutInflater.from(context).inflate(R.layout.base_neterro, viewGroup, false);
                break;
            case -2:
                itemView = LayoutInflater.from(context).inflate(R.layout.base_list_nomore, viewGroup, false);
                break;
            case -1:
                itemView = LayoutInflater.from(context).inflate(R.layout.base_list_empty, viewGroup, false);
                break;
            default:
                itemView = LayoutInflater.from(context).inflate(onBindView(i), viewGroup, false);
                break;
        }
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // A null at position 0 wins even when it is also the last entry, so a list holding only
        // [null] shows the empty or error row and never the footer. A null in between is passed to
        // onSetItemViewType like data.
        if (dataList.size() > 0 && dataList.get(position) == null) {
            if (position == 0) {
                return isNetErro ? -3 : -1;
            } else if (position == dataList.size() - 1) {
                return -2;
            }
        }
        return onSetItemViewType(dataList.get(position), position);
    }

    protected abstract int onSetItemViewType(T t, int position);

    @Override
    protected void convertView(ViewHolder viewHolder, final int position) {

        // Every listener set below captures the position as it was at bind time.
        if (viewHolder.getItemViewType() == -1) {

            ImageView imgEmpty = (ImageView) viewHolder.$(R.id.list_empty_iv);
            TextView tvEmptyTip = (TextView) viewHolder.$(R.id.list_empty_tv);
            TextView tvEmptyRetry = (TextView) viewHolder.$(R.id.list_empty_tv_retry);

            // With the default id 0 this clears the background.
            imgEmpty.setBackgroundResource(emptyImgId);
            tvEmptyTip.setText(emptyDataTip);
            // The retry text is wrapped in an underline tag and rendered through Html.fromHtml.
            tvEmptyRetry.setText(Html.fromHtml("<u>" + emptyDataRetryTip + "</u>"));

            // INVISIBLE rather than GONE keeps the link's space in the layout.
            tvEmptyRetry.setVisibility(onEmptyRetryClickListener == null ? View.INVISIBLE :
                View.VISIBLE);
            tvEmptyRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onEmptyRetryClickListener != null) {
                        onEmptyRetryClickListener.onCick(position);
                    }
                }
            });

        } else if (viewHolder.getItemViewType() == -2) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onNoMoreViewClickListener != null) {
                        onNoMoreViewClickListener.onClick(position);
                    }
                }
            });
        } else if (viewHolder.getItemViewType() == -3) {
            TextView tvNetErro = (TextView) viewHolder.$(R.id.list_neterro_tv_retry);
            tvNetErro.setText(Html.fromHtml("<u>点击重新加载</u>"));
            tvNetErro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onNetErroClickListener != null) {
                        onNetErroClickListener.onClick(position);
                    }
                }
            });
        } else {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(position);
                    }
                }
            });
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onLongClick(position);
                    }
                    // Returns false, so the long press is not reported as consumed.
                    return false;
                }
            });
            // Only data rows reach the subclass binder.
            onConvertView(viewHolder, dataList.get(position), position);
        }

    }

    protected abstract void onConvertView(ViewHolder viewHolder, T t, int position);

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager is read once, when the adapter is attached. It must be set before the
        // adapter for the span rule to apply.
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager
                .SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // Empty, "no more" and network-error rows span the whole grid width. Every
                    // other type takes one span.
                    switch (getItemViewType(i)) {
                        case -1:
                        case -2:
                        case -3:
                            return ((GridLayoutManager) layoutManager).getSpanCount();
                        default:
                            return 1;
                    }
                }
            });
        }
    }

    /**
     * Appends a null without clearing first. On an empty list the null renders as the empty row;
     * on a list with items it sits last and renders as the footer.
     */
    public void showEmptyView(String emptyTip) {
        this.isNetErro = false;
        setEmptyDataTip(TextUtils.isEmpty(emptyTip) ? "没有任何数据" : emptyTip);
        setEmptyImgId(R.mipmap.ic_launcher);
        this.dataList.add(null);
        notifyDataSetChanged();
    }

    public boolean addDataIsAll(int pageNum, PageModel<T> model) {
        boolean isLoadAll = true;
        // Page 1 or lower starts over, and later pages append.
        if (pageNum <= 1) {
            this.dataList.clear();
        }
        // Failed first load: a lone null with the error flag renders the error row, and true is
        // returned.
        if (this.dataList.size() == 0 && model == null) {
            this.dataList.add(null);
            this.isNetErro = true;
        } else if (model != null) {
            // A null page is treated as an empty page.
            if (model.getData() == null) {
                model.setData(new ArrayList<T>());
            }
            this.dataList.addAll(model.getData());
            // An answer came, so a single null now stands for the empty row.
            this.isNetErro = false;
            // No rows at all: the null becomes the empty row, and true is returned.
            if (this.dataList.size() == 0) {
                this.dataList.add(null);
            } else {
                // A short page ends the list. With page size 10, page 1 bringing 4 items gives a,
                // b, c, d, null; the null renders as the footer and true is returned. A full page
                // of 10 appends no footer and returns false.
                if (model.getData().size() < model.getPageSize()) {
                    // An empty later page after a footer leaves the list ending in null, so no
                    // second null is added and false is returned.
                    if (this.dataList.get(this.dataList.size() - 1) == null) {
                        isLoadAll = false;
                    } else {
                        this.dataList.add(null);
                        isLoadAll = true;
                    }
                } else {
                    isLoadAll = false;
                }
            }
        } else {
            // A null model with rows already shown changes nothing and returns false.
            isLoadAll = false;
        }
        notifyDataSetChanged();
        return isLoadAll;
    }

    public void addData(List<T> sourceDataList) {
        // Appends without notifying, so the caller must call notifyDataSetChanged. A null list
        // only sets the error flag.
        this.isNetErro = sourceDataList == null ? true : false;
        if (sourceDataList != null) {
            this.dataList.addAll(sourceDataList);
        }
    }

    public void setDataList(List<T> dataList) {
        // Swaps the list reference without notifying; later adds and removes act on the passed
        // list.
        this.dataList = dataList;
    }

    public T removeItem(int index) {
        T result = getDataList().remove(index);
        this.notifyItemRemoved(index);
        // Rebinds the rows from index on so their listeners capture their new positions.
        this.notifyItemRangeChanged(index, getItemCount() - index);
        return result;
    }

    public void cleanData() {
        // Clears without notifying.
        this.dataList.clear();
    }

    public List<T> getDataList() {
        return dataList;
    }


    /**
     * Each listener receives the adapter position captured when the row was bound.
     */
    public interface OnNetErroClickListener {
        void onClick(int postion);
    }

    public interface OnNoMoreViewClickListener {
        void onClick(int postion);
    }

    public interface OnEmptyRetryClickListener {
        void onCick(int postion);
    }

    public interface OnItemLongClickListener {
        void onLongClick(int postion);
    }

    public interface OnItemClickListener {
        void onClick(int postion);
    }


}
