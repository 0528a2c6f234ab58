/*
 * Defines callbacks for drawing a path across cells, committing it, undoing and restarting; every
 * method defaults to doing nothing.
 */
package com.calrivik.games.pipes.platform;

import com.calrivik.games.pipes.data.CellPos;

public interface PipesActions {
    PipesActions$Companion Companion = PipesActions$Companion.$$INSTANCE;

    default void startDraw(CellPos cell) {}
    default void extendPath(CellPos cell) {}
    default void commitDraw() {}
    default void onUndo() {}
    default void onRestart() {}
}
