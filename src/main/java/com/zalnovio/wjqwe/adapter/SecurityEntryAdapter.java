/*
 * Flattens sections into one RecyclerView list: each section becomes a header row followed by its
 * items, while an ADS section becomes a single ad row. The view type comes from the class and
 * section type of the object at each position. A click on an item row or its button posts message
 * 10021 on the default EventBus, carrying the item's type and adapter position for whoever
 * subscribes.
 */
package com.zalnovio.wjqwe.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.holder.AdsViewHolder;
import com.zalnovio.wjqwe.model.SecurityEntryItemUiModel;
import com.zalnovio.wjqwe.model.SecurityEntryUiModel;
import com.zalnovio.wjqwe.utils.bus.EventBusMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SecurityEntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_ADS = 2;

    // one row each: a SecurityEntryUiModel (header or ads) or a SecurityEntryItemUiModel
    private final List<Object> rows = new ArrayList<>();

    /**
     * This overload of notifyDataSetChanged takes a list, rebuilds the rows, then calls the
     * no-argument version. A null list leaves no rows. For example, sections [REPAIR with 2 items,
     * ADS, USE with 1 item] give header, item, item, ad, header, item, which is 6 rows.
     */
    public void notifyDataSetChanged(List<SecurityEntryUiModel> list) {
        rows.clear();
        if (list != null) {
            for (SecurityEntryUiModel entry : list) {
                rows.add(entry);
                // An ADS section's items are skipped even if it has some.
                if (entry.getType() != SecurityEntryUiModel.SecurityEntryType.ADS) {
                    // Cannot add null, because SecurityEntryUiModel starts with an empty list and
                    // turns a null set into an empty list.
                    rows.addAll(entry.getItemUiModelList());
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object row = rows.get(position);
        if (row instanceof SecurityEntryItemUiModel) {
            return TYPE_ITEM;
        }
        // Every non-item row is a SecurityEntryUiModel, because those are the only two kinds the
        // rebuild adds.
        return ((SecurityEntryUiModel) row).getType() == SecurityEntryUiModel.SecurityEntryType.ADS ? TYPE_ADS : TYPE_HEADER;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ADS) {
            return new AdsViewHolder(inflater.inflate(R.layout.item_security_ads, parent, false));
        } else if (viewType == TYPE_ITEM) {
            return new ItemViewHolder(inflater.inflate(R.layout.item_security_entry, parent, false));
        }
        return new HeaderViewHolder(inflater.inflate(R.layout.item_security_header, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdsViewHolder) {
            ((AdsViewHolder) holder).onBind(position);
        } else if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind((SecurityEntryItemUiModel) rows.get(position));
        } else {
            ((HeaderViewHolder) holder).title.setText(((SecurityEntryUiModel) rows.get(position)).getTitle());
        }
    }

    /**
     * A header row shows only the section title.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.security_header_title);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView description;
        final TextView button;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.security_item_icon);
            title = itemView.findViewById(R.id.security_item_title);
            description = itemView.findViewById(R.id.security_item_desc);
            button = itemView.findViewById(R.id.security_item_button);
        }

        void bind(SecurityEntryItemUiModel model) {
            icon.setImageResource(model.getIcon());
            title.setText(model.getTitle());
            description.setText(highlight(model.getDescription(), model.getHighlightStart(), model.getHighlightEnd()));
            button.setText(model.getButtonText());
            // One listener serves both the row and its button. getAdapterPosition is read at click
            // time, so it follows moves made since binding, and it is -1 (NO_POSITION) for a row
            // being removed.
            View.OnClickListener click = v -> EventBus.getDefault().post(
                    new EventBusMessage<>(10021, new Pair<>(model.getType(), getAdapterPosition())));
            itemView.setOnClickListener(click);
            button.setOnClickListener(click);
        }

        /**
         * Clamps start into [0, length] and end into [start, length], then colors that range. For
         * "12 apps" (length 7), start 0 and end 20 color 0..7, while start 5 and end 3 give an
         * empty range and the plain text is returned. Null text becomes an empty string.
         */
        private CharSequence highlight(String text, int start, int end) {
            if (text == null) {
                return "";
            }
            int from = Math.max(0, Math.min(start, text.length()));
            int to = Math.max(from, Math.min(end, text.length()));
            if (from == to) {
                return text;
            }
            SpannableString span = new SpannableString(text);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncolored.
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.security_highlight)),
                    from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        }
    }
}
