// Stand-in for the maker's common library configuration: a singleton that keeps one switch.
package com.aigestudio.common.core;

public class CoreConfig {
    private static CoreConfig instance;

    private boolean enabled;

    private CoreConfig() {
    }

    public static synchronized CoreConfig getInstance() {
        if (null == instance) instance = new CoreConfig();
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
