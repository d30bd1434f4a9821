/*
 * A snapshot of a speed test's numbers, built fresh by InternetSpeedScanner for each progress
 * message, with all three values starting at zero. The format methods turn a speed into a
 * file-size string followed by "/s".
 */
package com.zalnovio.wjqwe.spd;

import com.zalnovio.wjqwe.utils.file.FileUtil;

// Ping in milliseconds, speeds in bytes per second.
public class InternetSpeedModel {

    /**
     * Despite its name, this holds the average ping in ms, set from the scanner's running mean.
     * The boxed getters never return null, because the fields start non-null and the setters take
     * primitives.
     */
    private Float pingProgress = 0f;
    private Double downloadSpeed = 0d;
    private Double uploadSpeed = 0d;

    public Float getPingProgress() {
        return pingProgress;
    }

    public void setPingProgress(float pingProgress) {
        this.pingProgress = pingProgress;
    }

    public Double getDownloadSpeed() {
        return downloadSpeed;
    }

    public void setDownloadSpeed(double downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public Double getUploadSpeed() {
        return uploadSpeed;
    }

    public void setUploadSpeed(double uploadSpeed) {
        this.uploadSpeed = uploadSpeed;
    }

    public String getDownloadSpeedFormatSize() {
        return formatSpeed(downloadSpeed);
    }

    public String getUploadSpeedFormatSize() {
        return formatSpeed(uploadSpeed);
    }

    public static String formatSpeed(double bytesPerSecond) {
        // The cast drops the fraction, so 1536.9 bytes per second is formatted as 1536.
        return FileUtil.formatFileSize((long) bytesPerSecond) + "/s";
    }
}
