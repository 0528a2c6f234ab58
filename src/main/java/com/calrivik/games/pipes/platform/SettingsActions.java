/*
 * Declares no methods; only exposes the shared companion instance as Companion.
 */
package com.calrivik.games.pipes.platform;

public interface SettingsActions {
    static SettingsActions$Companion Companion = SettingsActions$Companion.$$INSTANCE;
}
