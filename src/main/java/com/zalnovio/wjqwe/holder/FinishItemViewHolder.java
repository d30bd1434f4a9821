package com.zalnovio.wjqwe.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.androidx.hermes.utils.common.utils.Throttler;
import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.model.FinishItemModel;
import com.zalnovio.wjqwe.utils.bus.EventBusMessage;

import org.greenrobot.eventbus.EventBus;

public class FinishItemViewHolder extends RecyclerView.ViewHolder  {

    private final AppCompatImageView itemIcon;

    private final AppCompatTextView itemTitle;

    private final Throttler throttler = new Throttler(500L); // 设置节流，防止误点击

    private FinishItemModel finishItemModel;

    public FinishItemViewHolder(@NonNull View itemView) {
        super(itemView);

        itemIcon = itemView.findViewById(R.id.itemIcon);
        itemTitle = itemView.findViewById(R.id.itemTitle);

        itemView.setOnClickListener(this::onClick);
    }

    public void onBind(FinishItemModel finishItemModel) {
        this.finishItemModel = finishItemModel;
        itemIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(),finishItemModel.getSecurityImageRes()));

        itemTitle.setText(finishItemModel.getSecurityTitle());
    }

    private void onClick(View view) {
        if (!throttler.isEventTooFrequent()) {
            EventBus.getDefault().post(new EventBusMessage<>(10033,
                    new Pair<>(finishItemModel.getSecurityEntryItemType(), getAdapterPosition())));
        }
    }


}
