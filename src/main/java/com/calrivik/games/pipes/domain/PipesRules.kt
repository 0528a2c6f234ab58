package com.calrivik.games.pipes.domain

import com.calrivik.games.pipes.data.CellPos
import com.calrivik.games.pipes.data.LevelData
import com.calrivik.games.pipes.platform.PipesGameState

/** How pipes are drawn on a level, and when it is won. */
object PipesRules {
    fun endpointColor(level: LevelData, cell: CellPos): Int? = level.endpoints.firstOrNull { cell in it.cells }?.colorIndex

    /**
     * The colour and first cells of a draw that starts on [cell]: an endpoint starts its pipe anew,
     * a cell of a pipe keeps that pipe up to it; null on an empty cell.
     */
    fun startDraw(level: LevelData, state: PipesGameState, cell: CellPos): Pair<Int, List<CellPos>>? {
        endpointColor(level, cell)?.let { return it to listOf(cell) }
        val color = state.cellOwner[cell] ?: return null
        val path = state.paths[color] ?: return null
        return color to path.take(path.indexOf(cell) + 1)
    }

    /**
     * The drawing [path] of [color] once the pointer reaches [cell]: moving back onto the pipe
     * shortens it; otherwise it grows by a neighbour of its last cell (straight on across a bridge)
     * that is not another colour's endpoint, until it reaches its other endpoint.
     */
    fun extend(level: LevelData, color: Int, path: List<CellPos>, cell: CellPos): List<CellPos> {
        val last = path.lastOrNull() ?: return path
        val own = path.indexOf(cell)
        if (own >= 0) return path.take(own + 1)
        if (path.size >= 2 && endpointColor(level, last) == color) return path
        if (cell !in level.adjacency[last].orEmpty()) return path
        if (last in level.bridges && path.size >= 2 && !isStraight(path[path.size - 2], last, cell)) return path
        val endpoint = endpointColor(level, cell)
        if (endpoint != null && endpoint != color) return path
        return path + cell
    }

    /**
     * [state] with [path] as the pipe of [color]; another colour's pipe that it enters is cut
     * before that cell, unless the two cross a bridge each its own way.
     */
    fun commit(level: LevelData, state: PipesGameState, color: Int, path: List<CellPos>): PipesGameState {
        val paths = LinkedHashMap(state.paths)
        if (path.size >= 2) paths[color] = path else paths.remove(color)
        for ((other, otherPath) in state.paths) {
            if (other == color) continue
            val cut = otherPath.indices.firstOrNull { i ->
                val cell = otherPath[i]
                cell in path && (cell !in level.bridges || isVertical(otherPath, i) == isVertical(path, path.indexOf(cell)))
            } ?: continue
            if (cut >= 2) paths[other] = otherPath.take(cut) else paths.remove(other)
        }
        val owners = buildMap { for ((pipeColor, pipe) in paths) for (cell in pipe) put(cell, pipeColor) }
        return PipesGameState(paths, owners)
    }

    /** Every endpoint pair is linked by its pipe and every cell holds a pipe. */
    fun isWon(level: LevelData, state: PipesGameState): Boolean =
        level.endpoints.all { pair ->
            val pipe = state.paths[pair.colorIndex]
            pipe != null && pipe.size >= 2 && pipe.first() in pair.cells && pipe.last() in pair.cells
        } && level.cells.all { it in state.cellOwner }

    private fun isStraight(a: CellPos, b: CellPos, c: CellPos) =
        b.row - a.row == c.row - b.row && b.col - a.col == c.col - b.col

    private fun isVertical(path: List<CellPos>, index: Int): Boolean {
        val next = path.getOrNull(index + 1) ?: path.getOrNull(index - 1) ?: return false
        return next.col == path[index].col
    }
}
