/*
 * Immutable data for one security item row: an icon resource, texts, a highlight range in the
 * description, and the item type that the security list adapter posts on a click. The range is not
 * checked here; the adapter clamps it into the description before coloring.
 */
package com.zalnovio.wjqwe.model;

public class SecurityEntryItemUiModel {

    public enum SecurityEntryItemType {
        SUGGEST_FIREWALL, SUGGEST_STORAGE, SUGGEST_APP_LIST, SUGGEST_OVRELAY, SUGGEST_NOTI, SUGGEST_OPS, SUGGEST_LOCKER,
        USE_VIRUS, USE_LOCKER, USE_WX, USE_PIC, USE_RUBBISH, USE_KS, USE_NOTI_CLEAN, USE_APP_MANAGER
    }

    private final int icon;
    private final String title;
    private final String description;
    private final String buttonText;
    // start and end of the highlighted span in the description
    private final int highlightStart;
    /**
     * The end is exclusive, so start 0 and end 3 color the first three characters.
     */
    private final int highlightEnd;
    private final SecurityEntryItemType type;

    public SecurityEntryItemUiModel(int icon, String title, String description, String buttonText,
                                    int highlightStart, int highlightEnd, SecurityEntryItemType type) {
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
        this.highlightStart = highlightStart;
        this.highlightEnd = highlightEnd;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getHighlightStart() {
        return highlightStart;
    }

    public int getHighlightEnd() {
        return highlightEnd;
    }

    public SecurityEntryItemType getType() {
        return type;
    }
}
