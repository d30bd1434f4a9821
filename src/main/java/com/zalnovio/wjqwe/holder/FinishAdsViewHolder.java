package com.zalnovio.wjqwe.holder;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.library.ads.FAdsBanner;
import com.library.ads.FAdsBannerSize;
import com.library.ads.FAdsNative;
import com.library.ads.FAdsNativeSize;
import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.StringFog;

public class FinishAdsViewHolder extends RecyclerView.ViewHolder  {

    protected RelativeLayout mainLayout;

    public FinishAdsViewHolder(@NonNull View itemView) {
        super(itemView);
        
        mainLayout = itemView.findViewById(R.id.adsLayout);
    }

    public void onBind(int position,String adsType) {
        this.mainLayout.setTag(position);
        this.showAdsView(adsType,this.mainLayout);
    }

    private void showAdsView(String adsType,RelativeLayout adsLayout){
        adsType= StringFog.decrypt("").equals(adsType)||StringFog.decrypt("").equals(adsType)||StringFog.decrypt("").equals(adsType)?StringFog.decrypt(""):adsType;

        if(StringFog.decrypt("").equals(adsType)||StringFog.decrypt("").equals(adsType)||StringFog.decrypt("").equals(adsType)||StringFog.decrypt("").equals(adsType)
                ||StringFog.decrypt("").equals(adsType)||StringFog.decrypt("").equals(adsType)||StringFog.decrypt("").equals(adsType)
                ||StringFog.decrypt("").equals(adsType)){
            FAdsBanner adsBanner=new FAdsBanner();
            Activity activity=(Activity)itemView.getContext();

            adsBanner.show(activity,"", FAdsBannerSize.WRAP_CONTENT,adsLayout,null,
                    StringFog.decrypt("").equals(adsType) ? StringFog.decrypt("")
                    : StringFog.decrypt("").equals(adsType) ? StringFog.decrypt("")
                    : StringFog.decrypt("").equals(adsType) ? StringFog.decrypt("")
                    : StringFog.decrypt("").equals(adsType) ? StringFog.decrypt("")
                    : StringFog.decrypt("").equals(adsType) ? StringFog.decrypt("")
                    : StringFog.decrypt("").equals(adsType) ? StringFog.decrypt("")
                    : StringFog.decrypt(StringFog.decrypt("").equals(adsType) ? "" : ""));
        }else {
            FAdsNative adsNative=new FAdsNative();
            adsNative.show(itemView.getContext(),StringFog.decrypt(""),FAdsNativeSize.NATIVE_375x255,adsLayout,null,StringFog.decrypt(""));
        }
    }
}
