package com.calrivik.games.pipes.domain

import com.calrivik.games.pipes.data.CellPos
import com.calrivik.games.pipes.data.EndpointPair
import com.calrivik.games.pipes.data.LevelData
import kotlin.random.Random

/**
 * The five daily levels of [seed], level i taking DailyLevels.RAMP's (size, branch probability)
 * step. Each level fills its square board with one random path through every cell, cut into pipes
 * of at least three cells; its endpoints are the pipes' ends, so that filling solves it.
 * Branch probability: once a pipe has three cells, a new pipe starts at each further cell with
 * probability 1 / size + the branch probability.
 */
fun generateDailyLevels(seed: Long): List<LevelData> {
    val random = Random(seed)
    return DailyLevels.RAMP.mapIndexed { index, step ->
        val (size, branchProbability) = step as Pair<*, *>
        dailyLevel(DailyLevels.levelId(index, seed), size as Int, branchProbability as Float, random)
    }
}

private fun dailyLevel(id: String, size: Int, branchProbability: Float, random: Random): LevelData {
    val path = randomFillingPath(size, random)
    val pipes = mutableListOf<List<CellPos>>()
    var pipe = mutableListOf<CellPos>()
    for ((index, cell) in path.withIndex()) {
        pipe.add(cell)
        val remaining = path.size - index - 1
        if (pipe.size >= 3 && remaining >= 3 && random.nextFloat() < 1f / size + branchProbability) {
            pipes.add(pipe)
            pipe = mutableListOf()
        }
    }
    pipes.add(pipe)
    val cells = path.toSet()
    return LevelData(
        id = id,
        rows = size,
        cols = size,
        cells = cells,
        adjacency = cells.associateWith { cell -> neighbours(cell, size) },
        renderPositions = null,
        endpoints = pipes.mapIndexed { color, cellsOfPipe -> EndpointPair(color, listOf(cellsOfPipe.first(), cellsOfPipe.last())) },
        bridges = emptySet(),
        optimalMoves = pipes.size,
    )
}

private fun neighbours(cell: CellPos, size: Int): List<CellPos> =
    listOf(CellPos(cell.row - 1, cell.col), CellPos(cell.row + 1, cell.col), CellPos(cell.row, cell.col - 1), CellPos(cell.row, cell.col + 1))
        .filter { it.row in 0 until size && it.col in 0 until size }

/** A path through every cell of the board: a snake made random by backbite moves. */
private fun randomFillingPath(size: Int, random: Random): List<CellPos> {
    val path = MutableList(size * size) { i ->
        val row = i / size
        CellPos(row, if (row % 2 == 0) i % size else size - 1 - i % size)
    }
    repeat(size * size * 20) {
        if (random.nextBoolean()) path.reverse()
        val options = neighbours(path[0], size)
        val joined = path.indexOf(options[random.nextInt(options.size)])
        // Joining the head to a later cell of the path frees the cell before that one as the new head.
        if (joined > 1) path.subList(0, joined).reverse()
    }
    return path
}

/** The number of consecutive days with a solved daily level, ending today, or yesterday while today has none. */
fun dailyStreak(days: Set<Long>, today: Long): Long {
    var day = if (today in days) today else today - 1
    var streak = 0L
    while (day in days) {
        streak++
        day--
    }
    return streak
}
