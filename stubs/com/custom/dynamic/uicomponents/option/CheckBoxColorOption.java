// Stand-in for the dialog kit com.custom.dynamic.uicomponents: the tint of a message checkbox.
package com.custom.dynamic.uicomponents.option;

public enum CheckBoxColorOption {
    GREEN(0xFF2EB872);

    private final int color;

    CheckBoxColorOption(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
