// Stand-in for the in-app module switches com.module.component.inapp (outside code, not served):
// every module is on unless the system property "modules.off" names it (comma separated).
package com.module.component.inapp.manager;

import java.util.Arrays;

public final class ModuleManager {
    public static final ModuleManager INSTANCE = new ModuleManager();

    public static boolean isModuleEnable(ModuleId id) {
        return !Arrays.asList(System.getProperty("modules.off", "").split(",")).contains(id.name());
    }
}
