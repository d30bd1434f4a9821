// Stand-in for the dialog kit com.custom.dynamic.uicomponents: builds a dialog (title, message lines, positive/negative buttons) shown as a DialogFragment.
package com.custom.dynamic.uicomponents;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.custom.dynamic.uicomponents.option.ButtonOption;
import com.custom.dynamic.uicomponents.option.DismissOption;
import com.custom.dynamic.uicomponents.option.PositiveButtonStyleOption;

public class DialogBuilder {

    public interface DismissAction {
        void onDismiss(DismissOption option);
    }

    private final String title;
    private DialogMessageBuilder message;
    private ButtonOption buttonOption = ButtonOption.BOTH;
    private PositiveButtonStyleOption positiveStyle;
    private String positiveText;
    private String negativeText;
    private boolean outSideCancel;
    private DismissAction dismissAction;

    private DialogBuilder(String title) {
        this.title = title;
    }

    public static DialogBuilder create(String title) {
        return new DialogBuilder(title);
    }

    public DialogBuilder message(DialogMessageBuilder message) {
        this.message = message;
        return this;
    }

    /** The kit's close icon; this stand-in has none, closing is by the buttons. */
    public DialogBuilder showCloseImage(boolean show) {
        return this;
    }

    public DialogBuilder buttonOption(ButtonOption option) {
        this.buttonOption = option;
        return this;
    }

    public DialogBuilder positiveButtonStyleOption(PositiveButtonStyleOption option) {
        this.positiveStyle = option;
        return this;
    }

    public DialogBuilder positiveButtonText(String text) {
        this.positiveText = text;
        return this;
    }

    public DialogBuilder negativeButtonText(String text) {
        this.negativeText = text;
        return this;
    }

    public DialogBuilder outSideCancel(boolean cancel) {
        this.outSideCancel = cancel;
        return this;
    }

    public DialogBuilder dismissAction(DismissAction action) {
        this.dismissAction = action;
        return this;
    }

    public CommonDialog build() {
        CommonDialog dialog = new CommonDialog();
        dialog.builder = this;
        dialog.setCancelable(outSideCancel);
        return dialog;
    }

    Dialog createDialog(Context context, Runnable onClosed) {
        AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title);
        if (message != null) {
            b.setView(message.buildView(context));
        }
        b.setPositiveButton(TextUtils.isEmpty(positiveText) ? context.getString(android.R.string.ok) : positiveText,
                (d, w) -> dismissWith(DismissOption.POSITIVE, onClosed));
        if (buttonOption == ButtonOption.BOTH) {
            b.setNegativeButton(TextUtils.isEmpty(negativeText) ? context.getString(android.R.string.cancel) : negativeText,
                    (d, w) -> dismissWith(DismissOption.NEGATIVE, onClosed));
        }
        AlertDialog dialog = b.create();
        dialog.setCanceledOnTouchOutside(outSideCancel);
        if (positiveStyle != null) {
            dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(positiveStyle.getColor()));
        }
        return dialog;
    }

    private void dismissWith(DismissOption option, Runnable onClosed) {
        onClosed.run();
        if (dismissAction != null) {
            dismissAction.onDismiss(option);
        }
    }

    /** The built dialog; show(FragmentManager, tag) puts it on screen. */
    public static class CommonDialog extends DialogFragment {

        DialogBuilder builder;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (builder == null) {
                // recreated without its actions: close it
                setShowsDialog(false);
                dismissAllowingStateLoss();
            }
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (builder == null) {
                return super.onCreateDialog(savedInstanceState);
            }
            return builder.createDialog(requireContext(), this::dismissAllowingStateLoss);
        }
    }
}
