/*
 * Lists the FinishItemModel tools followed by exactly one ad row, so the count is one more than
 * the items, even when there are none. updateData replaces the items and stores a type string that
 * only the ad row receives when bound.
 */
package com.zalnovio.wjqwe.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.holder.FinishAdsViewHolder;
import com.zalnovio.wjqwe.holder.FinishItemViewHolder;
import com.zalnovio.wjqwe.model.FinishItemModel;

import java.util.ArrayList;
import java.util.List;

/** The finish screen's grid of tools, with an ad row after it. */
public class FinishItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_ADS = 1;
    private final List<FinishItemModel> items = new ArrayList<>();
    /**
     * Null until the first updateData, so an ad row bound before then gets null.
     */
    private String type;

    public void updateData(List<FinishItemModel> list, String type) {
        items.clear();
        items.addAll(list);
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to size-1 are tools and position size is the ad. With 4 items, position 4 is
        // the ad.
        return position < items.size() ? TYPE_ITEM : TYPE_ADS;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ADS) {
            return new FinishAdsViewHolder(inflater.inflate(R.layout.item_finish_ads, parent, false));
        }
        return new FinishItemViewHolder(inflater.inflate(R.layout.item_finish, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding goes by holder class. The ad holder receives its position and the stored type.
        if (holder instanceof FinishItemViewHolder) {
            ((FinishItemViewHolder) holder).onBind(items.get(position));
        } else {
            ((FinishAdsViewHolder) holder).onBind(position, type);
        }
    }

    @Override
    public int getItemCount() {
        // The +1 reserves the trailing ad row.
        return items.size() + 1;
    }
}
