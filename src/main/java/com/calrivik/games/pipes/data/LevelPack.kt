package com.calrivik.games.pipes.data

/** A named set of levels of one shape, read from one asset file. */
class LevelPack(val name: String, val shape: String, @JvmField val levels: List<LevelData>) {
    companion object {
        /** The pack assets, in the order the pack list shows them. */
        val PACK_FILES = listOf("packs/square.json", "packs/hexagon.json")

        /** Filled by MainActivity from PACK_FILES before the first screen shows. */
        var PACKS: List<LevelPack> = emptyList()
    }
}
