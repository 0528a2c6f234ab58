/*
 * Holds one shared instance in $$INSTANCE and declares nothing else.
 */
package com.calrivik.games.pipes.platform;

public final class SettingsActions$Companion {
    public static final SettingsActions$Companion $$INSTANCE = new SettingsActions$Companion();
}
