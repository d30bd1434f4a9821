package com.zalnovio.wjqwe.holder;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.StringFog;
import com.zalnovio.wjqwe.activity.other.ViewPreviewActivity;
import com.zalnovio.wjqwe.model.CleanUpUiModel;
import com.zalnovio.wjqwe.utils.MediaFileUtil;
import com.zalnovio.wjqwe.utils.bus.EventBusMessage;
import com.zalnovio.wjqwe.utils.file.FileUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class CleanRectangleItemViewHolder extends RecyclerView.ViewHolder {

    private final ImageView reassuredImage;

    private final TextView fileName;

    private final TextView fileType;

    private final TextView fileTime;

    private final TextView fileSize;

    private final CheckBox checkbox;

    private final View dividing;

    private CleanUpUiModel uiModel;

    private String cleanType;

    public CleanRectangleItemViewHolder(@NonNull View itemView,String cleanType) {
        super(itemView);
        this.cleanType = cleanType;
        reassuredImage = itemView.findViewById(R.id.reassured_image);
        fileName = itemView.findViewById(R.id.file_name);
        fileType = itemView.findViewById(R.id.file_type);
        fileTime = itemView.findViewById(R.id.file_time);
        fileSize = itemView.findViewById(R.id.file_size);
        checkbox = itemView.findViewById(R.id.checkbox);
        dividing = itemView.findViewById(R.id.dividing);

        itemView.setOnClickListener(this::onClick);
        checkbox.setOnCheckedChangeListener(this::onCheckedChanged);
    }

    private void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (uiModel.isSelected() == isChecked) {
            return;
        }
        uiModel.setSelected(isChecked);
        EventBus.getDefault().post(new EventBusMessage<>(6003,
                new Pair<>(getAdapterPosition(),"")));
    }

    public void onBind(CleanUpUiModel uiModel,boolean showDividing) {
        this.uiModel = uiModel;

        if (cleanType.equals(StringFog.decrypt("")) || cleanType.equals(StringFog.decrypt(""))
                || cleanType.equals(StringFog.decrypt(""))) {
            Glide.with(itemView.getContext()).load(uiModel.getFilePath())
                    .placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), R.color.standard_color_glide_place_holder)))
                    .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_image_load_error))
                    .into(reassuredImage);
        } else if (cleanType.equals(StringFog.decrypt("")) || cleanType.equals(StringFog.decrypt(""))) {
            Glide.with(itemView.getContext()).load(uiModel.getDefaultDrawable())
                    .placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), R.color.standard_color_glide_place_holder)))
                    .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_image_load_error))
                    .into(reassuredImage);
        } else {
            throw new IllegalArgumentException(StringFog.decrypt("")+this.cleanType);
        }



        fileType.setText(MediaFileUtil.getFileTypeStr(uiModel.getFilePath()));
        fileName.setText(uiModel.getFileName());
        SimpleDateFormat formatter = new SimpleDateFormat(StringFog.decrypt(""),Locale.getDefault());
        String lastModifiedDate = formatter.format(new Date(uiModel.getLastModified()));
        fileTime.setText(lastModifiedDate);
        fileSize.setText(FileUtil.formatFileSize(uiModel.getFileSize()).replace(StringFog.decrypt("")," "));
        dividing.setVisibility(showDividing?View.VISIBLE:View.GONE);
        checkbox.setChecked(uiModel.isSelected());
    }

    private void onClick(View view) {
        if (cleanType.equals(StringFog.decrypt("")) || cleanType.equals(StringFog.decrypt(""))) {
            ViewPreviewActivity.start(itemView.getContext(), uiModel.getFilePath(),cleanType);
        } else if (!cleanType.equals(StringFog.decrypt("")) && !cleanType.equals(StringFog.decrypt(""))
                && !cleanType.equals(StringFog.decrypt(""))) {
            // The remaining known types only post the click event
            throw new IllegalArgumentException(StringFog.decrypt("")+this.cleanType);
        }

        EventBus.getDefault().post(new EventBusMessage<>(5001,
                new Pair<>(getAdapterPosition(),"")));
    }
}
