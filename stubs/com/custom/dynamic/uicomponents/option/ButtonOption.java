// Stand-in for the dialog kit com.custom.dynamic.uicomponents: which buttons a dialog has.
package com.custom.dynamic.uicomponents.option;

public enum ButtonOption {
    BOTH,
    POSITIVE_ONLY
}
