/*
 * Immutable data for one tool on the finish screen, set once in the constructor. It exposes the
 * image resource, the title and the entry type.
 */
package com.zalnovio.wjqwe.model;

public class FinishItemModel {
    private final int securityImageRes;
    private final String securityTitle;
    private final String securityEntryItemType;
    private final String securityButtonText;
    private final String securityDescription;

    public FinishItemModel(int securityImageRes, String securityTitle, String securityEntryItemType,
                           String securityButtonText, String securityDescription) {
        this.securityImageRes = securityImageRes;
        this.securityTitle = securityTitle;
        this.securityEntryItemType = securityEntryItemType;
        this.securityButtonText = securityButtonText;
        this.securityDescription = securityDescription;
    }

    public int getSecurityImageRes() {
        return securityImageRes;
    }

    public String getSecurityTitle() {
        return securityTitle;
    }

    /**
     * The entry type is a plain String, not the SecurityEntryItemType enum, so callers compare it
     * as text.
     */
    public String getSecurityEntryItemType() {
        return securityEntryItemType;
    }
}
