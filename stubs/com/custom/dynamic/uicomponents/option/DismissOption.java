// Stand-in for the dialog kit com.custom.dynamic.uicomponents: the button that closed a dialog.
package com.custom.dynamic.uicomponents.option;

public enum DismissOption {
    POSITIVE,
    NEGATIVE
}
