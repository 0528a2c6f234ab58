package com.calrivik.games.pipes.domain;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public abstract class DailyLevels {
    /** one (size, branch probability) pair per step of the difficulty ramp */
    public static final List RAMP = CollectionsKt.listOf(
            new Pair<>(6, 0.1f),
            new Pair<>(7, 0.05f),
            new Pair<>(8, 0f),
            new Pair<>(9, 0f),
            new Pair<>(10, 0f)
    );

    /** id for the [levelIndex]-th board of a given day's seed */
    public static String levelId(int levelIndex, long seed) {
        // Ids take the form "daily_<seed>_<levelIndex>". For example, seed 42 and index 3 give
        // "daily_42_3".
        return "daily_" + seed + "_" + levelIndex;
    }
}
