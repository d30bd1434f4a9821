// Stand-in for the permission library com.custom.permission (outside code, not served).
// The persuade dialog: a real dialog with the title and the messages.
package com.custom.permission.factory;

import android.app.Activity;
import android.app.Dialog;

import com.custom.dynamic.uicomponents.DialogMessageBuilder;

public class PermissionDialogFactory {
    public static Dialog createPersuadeDialog(Activity activity, int titleRes, DialogMessageBuilder message) {
        return new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setView(message.buildView(activity))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
