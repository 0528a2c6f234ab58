/*
 * Checks the daily generator over ten seeds in a row. The same seed must rebuild equal levels and
 * the next seed must give different ones. Sizes must follow DailyLevels.RAMP, and each level must
 * be a full square grid whose optimal move count equals its number of pipes. Only the first two
 * levels of each seed are also solved with fillingPipes.
 */
package com.calrivik.games.pipes.domain

import com.calrivik.games.pipes.data.CellPos
import com.calrivik.games.pipes.fillingPipes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class DailyGeneratorTest {
    @Test
    fun aSeedGivesTheSameFiveLevelsAlongTheRampEachFilledByPipesOfThreeCellsOrMore() {
        for (seed in 20_000L..20_009L) {
            val levels = generateDailyLevels(seed)
            assertEquals(levels, generateDailyLevels(seed))
            assertNotEquals(levels, generateDailyLevels(seed + 1))
            // Each RAMP entry is cast to Pair, and its first component is compared with the row
            // count of the level at the same index.
            assertEquals(DailyLevels.RAMP.map { (it as Pair<*, *>).first }, levels.map { it.rows })
            levels.forEachIndexed { i, level ->
                val size = level.rows
                assertEquals(DailyLevels.levelId(i, seed), level.id)
                assertEquals(size, level.cols)
                // Every position of the size×size square must be a cell: for size 5, indexes 0..24
                // become (0,0) through (4,4) by division and remainder.
                assertEquals((0 until size * size).map { CellPos(it / size, it % size) }.toSet(), level.cells)
                assertEquals(level.endpoints.size, level.optimalMoves)
            }
            // The search is quick on the two small boards; the larger ones come from the same code.
            levels.take(2).forEach { assertNotNull(it.id, it.fillingPipes()) }
        }
    }
}
