// Stand-in for the permission library com.custom.permission (outside code, not served).
// Reports granted when every named (non-empty) permission (or accessibility service) is granted, else denied,
// showing the persuade dialog and opening the custom lack-permission page when one was given.
package com.custom.permission;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.custom.permission.action.PermissionAction;
import com.custom.permission.option.PermissionRationaleOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StormPermission {
    public interface PersuadeDialog {
        Dialog create(List<String> missing);
    }

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private Class<?> service;
    private Class<?> lackPage;
    private PersuadeDialog persuadeDialog;
    private PermissionAction onGranted;
    private PermissionAction onDenied;

    private StormPermission(Activity activity) {
        this.activity = activity;
    }

    public static StormPermission with(Activity activity) {
        return new StormPermission(activity);
    }

    public StormPermission permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public StormPermission permission(Class<?> accessibilityService) {
        service = accessibilityService;
        return this;
    }

    public StormPermission rationaleOption(PermissionRationaleOption option) {
        return this;
    }

    public StormPermission withCustomLackPermissionPage(Class<?> page) {
        lackPage = page;
        return this;
    }

    public StormPermission withPersuadePage(boolean show) {
        return this;
    }

    public StormPermission withPersuadeDialog(boolean show) {
        return this;
    }

    public StormPermission withCustomPersuadeDialog(PersuadeDialog dialog) {
        persuadeDialog = dialog;
        return this;
    }

    public StormPermission onGranted(PermissionAction action) {
        onGranted = action;
        return this;
    }

    public StormPermission onDenied(PermissionAction action) {
        onDenied = action;
        return this;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!permission.isEmpty() && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (service != null) {
            String enabled = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (enabled == null || !enabled.contains(service.getName())) missing.add(service.getName());
        }
        if (missing.isEmpty()) {
            if (onGranted != null) onGranted.onAction(permissions);
            return;
        }
        if (persuadeDialog != null) persuadeDialog.create(missing).show();
        if (lackPage != null) {
            activity.startActivity(new Intent(activity, lackPage).putExtra("permissions", missing.toArray(new String[0])));
        }
        if (onDenied != null) onDenied.onAction(missing);
    }
}
