// Stand-in for the user-guide module com.niubi.guide (outside code, not served): the guide routes.
package com.niubi.guide.manager;

public enum UserGuideId {
    GARBAGE_CLEAN, VIRUS_KILL, WIFI_ACCELERATION, CPU_COOLING, MEMORY_ACCELERATION, WECHAT_CLEAN,
    VIDEO_CLEAN, NOTIFICATION_CLEANING, POWER_SAVING
}
