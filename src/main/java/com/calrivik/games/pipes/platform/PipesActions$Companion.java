package com.calrivik.games.pipes.platform;

/**
 * Holds the shared instance and the actions that do nothing.
 */
public final class PipesActions$Companion {
    public static final PipesActions$Companion $$INSTANCE = new PipesActions$Companion();
    public static final PipesActions Noop = new PipesActions$Companion$Noop$1();
}
