package com.calrivik.games.pipes.data

/** Everything the board needs to render and validate one puzzle. */
data class LevelData(
    val id: String,
    val rows: Int,
    val cols: Int,
    val cells: Set<Position>,        // valid playable cells
    val adjacency: Map<Position, List<Position>>,  // legal passes between cells
    val renderPositions: Map<Position, RenderPos>?, // optional drawing positions; null uses the default layout
    val endpoints: List<EndpointPair>,
    val bridges: Set<Position>,
    val optimalMoves: Int,           // moves needed by the optimal solution
)
