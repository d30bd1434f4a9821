// Stand-in for the permission library com.custom.permission (outside code, not served).
package com.custom.permission.option;

public enum PermissionRationaleOption {
    MAIN_DIALOG, NONE
}
