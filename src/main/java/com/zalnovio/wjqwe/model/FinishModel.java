/*
 * Holds the finish-screen tool list as given; getList returns that same object, not a copy.
 */
package com.zalnovio.wjqwe.model;

import java.util.List;

public class FinishModel {
    private final List<FinishItemModel> list;

    public FinishModel(List<FinishItemModel> list) {
        this.list = list;
    }

    public List<FinishItemModel> getList() {
        return list;
    }
}
