// Stand-in for the in-app module switches com.module.component.inapp (outside code, not served).
package com.module.component.inapp.manager;

public enum ModuleId {
    NEWS, PRIVACY_POLICY, WALLPAPER, ACCESSIBILITY
}
