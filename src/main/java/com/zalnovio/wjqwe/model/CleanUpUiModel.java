/*
 * One file in the clean-up list. Path, name, size and modification time are read from the File
 * once at construction and do not follow later changes, and only the selected flag, which starts
 * false, changes afterwards.
 */
package com.zalnovio.wjqwe.model;

import java.io.File;

public class CleanUpUiModel {

    private final String filePath;
    private final String fileName;
    private final long fileSize;
    private final long lastModified;
    private final int defaultDrawable;
    private boolean selected;

    public CleanUpUiModel(File file, int defaultDrawable) {
        this.filePath = file.getAbsolutePath();
        this.fileName = file.getName();
        // File.length and lastModified return 0 for a file that no longer exists, so a vanished
        // file shows size 0.
        this.fileSize = file.length();
        this.lastModified = file.lastModified();
        this.defaultDrawable = defaultDrawable;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getLastModified() {
        return lastModified;
    }

    public int getDefaultDrawable() {
        return defaultDrawable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
