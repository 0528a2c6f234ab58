/*
 * Holds the drawn paths keyed by an Int and the Int that owns each cell; both start empty.
 */
package com.calrivik.games.pipes.platform

import com.calrivik.games.pipes.data.Position

data class PipesGameState(
    val paths: Map<Int, List<Position>> = emptyMap(),
    val cellOwner: Map<Position, Int> = emptyMap()
)
