/*
 * Shows CleanUpUiModel files either as full-width rows or as square tiles, and one grid flag picks
 * the layout for every position at once. updateData replaces the held items and setGrid switches
 * the layout, and each triggers a full redraw. The cleanType string passes unchanged to every
 * holder the adapter creates.
 */
package com.zalnovio.wjqwe.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.holder.CleanRectangleItemViewHolder;
import com.zalnovio.wjqwe.holder.CleanSquareItemViewHolder;
import com.zalnovio.wjqwe.model.CleanUpUiModel;

import java.util.ArrayList;
import java.util.List;

public class CleanUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_RECTANGLE = 0;
    private static final int TYPE_SQUARE = 1;

    /**
     * updateData copies into this list, while getList hands out the list itself rather than a
     * copy, so selection flags changed on its items show up on the next bind.
     */
    private final List<CleanUpUiModel> list = new ArrayList<>();
    private final String cleanType;
    private boolean grid;

    public CleanUpAdapter(String cleanType) {
        this.cleanType = cleanType;
    }

    public void updateData(List<CleanUpUiModel> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public List<CleanUpUiModel> getList() {
        return list;
    }

    /**
     * Every position shares one view type, so flipping the flag makes the full refresh build
     * holders of the other kind.
     */
    public void setGrid(boolean grid) {
        this.grid = grid;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the flag, never on the position.
        return grid ? TYPE_SQUARE : TYPE_RECTANGLE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_SQUARE) {
            return new CleanSquareItemViewHolder(inflater.inflate(R.layout.item_clean_square, parent, false), cleanType);
        }
        return new CleanRectangleItemViewHolder(inflater.inflate(R.layout.item_clean_rectangle, parent, false), cleanType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CleanUpUiModel model = list.get(position);
        // The rectangle holder gets true for every row except the last. With 3 items, positions 0
        // and 1 get true and position 2 gets false.
        if (holder instanceof CleanSquareItemViewHolder) {
            ((CleanSquareItemViewHolder) holder).onBind(model);
        } else {
            ((CleanRectangleItemViewHolder) holder).onBind(model, position < list.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
