// Stand-in for the dialog library com.custom.dynamic.uicomponents (outside code, not served).
package com.custom.dynamic.uicomponents.option;

public enum DismissOption {
    POSITIVE, NEGATIVE
}
