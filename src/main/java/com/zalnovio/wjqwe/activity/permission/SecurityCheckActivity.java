/*
 * Builds a list of findings and shows it with its count. check puts the network state first, then
 * runs five permission checks and adds a "missing" line for each one that is false. networkState
 * picks a string resource for one of three cases: no connected network, a connection that is not
 * Wi-Fi, or Wi-Fi. For Wi-Fi, it looks at whether the scan result matching the connected BSSID
 * advertises WPA, SAE or WEP.
 */
package com.zalnovio.wjqwe.activity.permission;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.custom.permission.utils.PermissionUtil;
import com.mid.ability.extrap.utils.IAccessibilityService;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.activity.finish.FinishActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Checks the connected network and its security, and which permissions are missing; shows the findings. */
public class SecurityCheckActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SecurityCheckActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory_clean);
        ((TextView) findViewById(R.id.tool_title)).setText(R.string.security_check_title);
        List<String> findings = check(this);
        ListView listView = findViewById(R.id.tool_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, findings));
        ((TextView) findViewById(R.id.tool_status)).setText(getString(R.string.check_findings, findings.size()));
        Button action = findViewById(R.id.tool_action);
        action.setText(R.string.tools_done);
        // The done button goes to the finish screen whatever was found.
        action.setOnClickListener(v -> FinishActivity.startWithFinish(this, FinishActivity.EVENT_TYPE_SECURITY_CHECK));
    }

    /** The network's state first, then one line per missing permission. */
    public static List<String> check(Context context) {
        List<String> findings = new ArrayList<>();
        findings.add(context.getString(networkState(context)));
        // The labels are the keys, and a LinkedHashMap keeps insertion order. Missing permissions
        // therefore appear as storage, accessibility, usage, notification, overlay. Two equal
        // labels would keep only the later check.
        Map<String, Boolean> permissions = new LinkedHashMap<>();
        permissions.put(context.getString(R.string.tools_permission_storage), AndPermission.hasPermissions(context, Permission.Group.STORAGE));
        permissions.put(context.getString(R.string.tools_permission_accessibility), PermissionUtil.isAccessibilitySettingsOn(context, IAccessibilityService.class));
        permissions.put(context.getString(R.string.tools_permission_usage), PermissionUtil.isUsageStatsEnable(context));
        permissions.put(context.getString(R.string.tools_permission_notification), PermissionUtil.isNotificationServiceEnable(context));
        permissions.put(context.getString(R.string.tools_permission_overlay), PermissionUtil.isOverlayEnable(context));
        for (Map.Entry<String, Boolean> entry : permissions.entrySet()) {
            // Each false value adds one line. For example, with only overlay missing the list
            // holds two findings: the network line and the overlay line.
            if (!entry.getValue()) findings.add(context.getString(R.string.check_missing, entry.getKey()));
        }
        return findings;
    }

    /**
     * Returns a string id, not text. A null or unconnected active network gives the "none"
     * message, and any connected type other than Wi-Fi counts as secure.
     */
    private static int networkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return R.string.check_network_none;
        if (info.getType() != ConnectivityManager.TYPE_WIFI) return R.string.check_network_secure;
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo connection = wifi.getConnectionInfo();
        // Only the scan result whose BSSID equals the connected one is judged. Capabilities
        // containing WPA, SAE or WEP count as secure, anything else as open. If no result matches,
        // for example when the scan list is empty, the method falls back to secure.
        for (ScanResult result : wifi.getScanResults()) {
            if (connection != null && result.BSSID != null && result.BSSID.equals(connection.getBSSID())) {
                String caps = result.capabilities;
                return caps.contains("WPA") || caps.contains("SAE") || caps.contains("WEP")
                        ? R.string.check_network_secure : R.string.check_network_open;
            }
        }
        return R.string.check_network_secure;
    }
}
