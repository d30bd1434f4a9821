// Stand-in for the dialog library com.custom.dynamic.uicomponents (outside code, not served).
// Builds a real AlertDialog in a DialogFragment with the title, the messages and two buttons that
// hand DismissOption.POSITIVE / NEGATIVE to the dismiss action.
package com.custom.dynamic.uicomponents;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.custom.dynamic.uicomponents.option.ButtonOption;
import com.custom.dynamic.uicomponents.option.DismissOption;
import com.custom.dynamic.uicomponents.option.PositiveButtonStyleOption;

public class DialogBuilder {
    public interface DismissAction {
        void onDismiss(DismissOption option);
    }

    private final String title;
    private DialogMessageBuilder message;
    private String positiveText;
    private String negativeText;
    private boolean cancelable;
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

    public DialogBuilder buttonOption(ButtonOption option) {
        return this;
    }

    public DialogBuilder showCloseImage(boolean show) {
        return this;
    }

    public DialogBuilder outSideCancel(boolean cancel) {
        cancelable = cancel;
        return this;
    }

    public DialogBuilder positiveButtonStyleOption(PositiveButtonStyleOption option) {
        return this;
    }

    public DialogBuilder positiveButtonText(String text) {
        positiveText = text;
        return this;
    }

    public DialogBuilder negativeButtonText(String text) {
        negativeText = text;
        return this;
    }

    public DialogBuilder dismissAction(DismissAction action) {
        dismissAction = action;
        return this;
    }

    public AppCompatDialogFragment build() {
        BuiltDialog fragment = new BuiltDialog();
        fragment.builder = this;
        fragment.setCancelable(cancelable);
        return fragment;
    }

    public static class BuiltDialog extends AppCompatDialogFragment {
        DialogBuilder builder;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(requireContext()).setTitle(builder.title);
            if (builder.message != null) dialog.setView(builder.message.createView(requireContext()));
            // a button whose text comes out empty gets the framework's word, so that it shows
            dialog.setPositiveButton(TextUtils.isEmpty(builder.positiveText) ? getString(android.R.string.ok) : builder.positiveText,
                    (d, which) -> dismissWith(DismissOption.POSITIVE));
            dialog.setNegativeButton(TextUtils.isEmpty(builder.negativeText) ? getString(android.R.string.cancel) : builder.negativeText,
                    (d, which) -> dismissWith(DismissOption.NEGATIVE));
            return dialog.create();
        }

        private void dismissWith(DismissOption option) {
            if (builder.dismissAction != null) builder.dismissAction.onDismiss(option);
        }
    }
}
