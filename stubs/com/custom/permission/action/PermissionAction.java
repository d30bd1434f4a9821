// Stand-in for the permission library com.custom.permission (outside code, not served).
package com.custom.permission.action;

import java.util.List;

public interface PermissionAction {
    void onAction(List<String> permissions);
}
