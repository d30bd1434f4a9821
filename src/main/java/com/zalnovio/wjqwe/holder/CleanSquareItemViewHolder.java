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
import com.zalnovio.wjqwe.utils.bus.EventBusMessage;
import com.zalnovio.wjqwe.utils.file.FileUtil;

import org.greenrobot.eventbus.EventBus;

public class CleanSquareItemViewHolder extends RecyclerView.ViewHolder {

    private final ImageView reassuredImage;

    private final TextView fileSize;

    private final CheckBox checkbox;

    private final TextView typeText;

    private final View gradient;

    private CleanUpUiModel uiModel;

    private String cleanType;

    public CleanSquareItemViewHolder(@NonNull View itemView, String cleanType) {
        super(itemView);
        this.cleanType = cleanType;

        reassuredImage = itemView.findViewById(R.id.reassured_image);
        fileSize = itemView.findViewById(R.id.file_size);
        checkbox = itemView.findViewById(R.id.checkbox);
        typeText = itemView.findViewById(R.id.type_text);
        gradient = itemView.findViewById(R.id.gradient);
        View taglineContainer = itemView.findViewById(R.id.tagline_container);

        itemView.setOnClickListener(this::onItemClick);
        taglineContainer.setOnClickListener(this::onTaglineClick);
        checkbox.setOnCheckedChangeListener(this::onCheckedChanged);
    }

    public void onBind(CleanUpUiModel uiModel) {
        this.uiModel = uiModel;

        if (cleanType.equals(StringFog.decrypt("")) || cleanType.equals(StringFog.decrypt(""))
                || cleanType.equals(StringFog.decrypt(""))) {
            typeText.setVisibility(View.GONE);
            gradient.setVisibility(View.VISIBLE);
            Glide.with(itemView.getContext()).load(uiModel.getFilePath())
                    .placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), R.color.standard_color_glide_place_holder)))
                    .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_image_load_error))
                    .into(reassuredImage);
        } else if (cleanType.equals(StringFog.decrypt(""))) {
            gradient.setVisibility(View.GONE);
            typeText.setText(R.string.doc_file_type);
            typeText.setVisibility(View.VISIBLE);
            Glide.with(itemView.getContext()).load(uiModel.getDefaultDrawable())
                    .placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), R.color.standard_color_glide_place_holder)))
                    .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_image_load_error))
                    .into(reassuredImage);
        } else if (cleanType.equals(StringFog.decrypt(""))) {
            gradient.setVisibility(View.GONE);
            typeText.setText(R.string.amr_file_type);
            typeText.setVisibility(View.VISIBLE);
            Glide.with(itemView.getContext()).load(uiModel.getDefaultDrawable())
                    .placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), R.color.standard_color_glide_place_holder)))
                    .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_image_load_error))
                    .into(reassuredImage);
        } else {
            throw new IllegalArgumentException(StringFog.decrypt("")+this.cleanType);
        }



        fileSize.setText(FileUtil.formatFileSize(uiModel.getFileSize()).replace(StringFog.decrypt("")," "));
        checkbox.setChecked(uiModel.isSelected());
    }

    private void onItemClick(View view) {
        if (cleanType.equals(StringFog.decrypt("")) || cleanType.equals(StringFog.decrypt(""))
                || cleanType.equals(StringFog.decrypt(""))) {
            ViewPreviewActivity.start(itemView.getContext(), uiModel.getFilePath(),cleanType);
        } else if (!cleanType.equals(StringFog.decrypt("")) && !cleanType.equals(StringFog.decrypt(""))) {
            // The remaining known types only post the click event
            throw new IllegalArgumentException(StringFog.decrypt("")+this.cleanType);
        }

        EventBus.getDefault().post(new EventBusMessage<>(5001,
                new Pair<>(getAdapterPosition(),"")));
    }

    private void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (uiModel.isSelected() == isChecked) {
            return;
        }
        uiModel.setSelected(isChecked);
        EventBus.getDefault().post(new EventBusMessage<>(6003,
                new Pair<>(getAdapterPosition(),"")));
    }

    private void onTaglineClick(View view) {
        checkbox.performClick();
    }
}
