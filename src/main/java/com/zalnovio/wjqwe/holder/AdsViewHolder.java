package com.zalnovio.wjqwe.holder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.androidx.hermes.utils.device.DeviceUtil;
import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.StringFog;

public class AdsViewHolder extends RecyclerView.ViewHolder  {

    protected RelativeLayout mainLayout;

    public AdsViewHolder(@NonNull View itemView) {
        super(itemView);
        
        mainLayout = itemView.findViewById(R.id.ll_ads);
    }

    public void onBind(int position) {
        String metaValue = DeviceUtil.getMetaValue(itemView.getContext(), StringFog.decrypt(""));
        if(StringFog.decrypt("").equals(metaValue)){
            long current=System.currentTimeMillis();
            // Only show once the fixed start time has been reached
            if(current<1635993000000L){
                return;
            }
            showNative(position);
        }else{
            showNative(position);
        }
    }

    private void showNative(int position){
        mainLayout.setTag(position);
    }
}
