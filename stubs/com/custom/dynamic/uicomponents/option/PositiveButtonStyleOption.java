// Stand-in for the dialog kit com.custom.dynamic.uicomponents: the text colour of a dialog's positive button.
package com.custom.dynamic.uicomponents.option;

public enum PositiveButtonStyleOption {
    FRAMEWORK_DIALOG_POSITIVE_BLUE(0xFF1E88E5);

    private final int color;

    PositiveButtonStyleOption(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
