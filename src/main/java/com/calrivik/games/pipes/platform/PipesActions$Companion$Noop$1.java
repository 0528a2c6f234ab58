/*
 * Implements PipesActions without overrides, so every action runs its empty default.
 */
package com.calrivik.games.pipes.platform;

public final class PipesActions$Companion$Noop$1 implements PipesActions {
}
