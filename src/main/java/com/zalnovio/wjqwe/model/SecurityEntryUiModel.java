/*
 * One section of the security list: a title, a section type and its items. The item list starts
 * empty and setItemUiModelList turns null into a new empty list, so getItemUiModelList never
 * returns null. A list passed in is kept, not copied, and the adapter ignores the items of an ADS
 * section.
 */
package com.zalnovio.wjqwe.model;

import java.util.ArrayList;
import java.util.List;

public class SecurityEntryUiModel {

    public enum SecurityEntryType {
        REPAIR, USE, ADS
    }

    private final String title;
    private final SecurityEntryType type;
    private List<SecurityEntryItemUiModel> itemUiModelList = new ArrayList<>();

    public SecurityEntryUiModel(String title, SecurityEntryType type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public SecurityEntryType getType() {
        return type;
    }

    public List<SecurityEntryItemUiModel> getItemUiModelList() {
        return itemUiModelList;
    }

    public void setItemUiModelList(List<SecurityEntryItemUiModel> itemUiModelList) {
        this.itemUiModelList = itemUiModelList == null ? new ArrayList<>() : itemUiModelList;
    }
}
