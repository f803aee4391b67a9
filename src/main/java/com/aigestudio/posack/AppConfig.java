/*
 * An empty final class; its public constructor does nothing and it holds no state.
 */
package com.aigestudio.posack;

public final class AppConfig {

    public AppConfig() {
        // No-op
    }
}
