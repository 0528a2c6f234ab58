/*
 * Builds the game's level packs at startup, then shows the Compose UI. Each file named in
 * LevelPack.PACK_FILES is read from the app assets and parsed as JSON into a LevelPack with its
 * LevelData entries. The result is stored in the shared LevelPack.PACKS before setContent runs.
 * Optional level fields get defaults: the full grid of cells, orthogonal neighbours, colours taken
 * from the endpoint's index, and no bridges. A missing required field throws a
 * NullPointerException through !!.
 */
package com.calrivik.games.pipes

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.calrivik.games.pipes.data.CellPos
import com.calrivik.games.pipes.data.EndpointPair
import com.calrivik.games.pipes.data.LevelData
import com.calrivik.games.pipes.data.LevelPack
import com.calrivik.games.pipes.data.RenderPos
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Parsing runs on the main thread inside onCreate. PACKS is therefore filled before
        // NavigationWrapper is composed, and the packs keep the order of PACK_FILES.
        LevelPack.PACKS = LevelPack.PACK_FILES.map { filename ->
            val json = assets.open(filename).bufferedReader().use { it.readText() }
            val root = Json.parseToJsonElement(json).jsonObject
            val name = root["name"]!!.jsonPrimitive.content
            val shape = root["shape"]!!.jsonPrimitive.content
            val levels = root["levels"]!!.jsonArray.map { levelElem ->
                val obj = levelElem.jsonObject
                val id = obj["id"]!!.jsonPrimitive.content
                val rows = obj["rows"]!!.jsonPrimitive.int
                val cols = obj["cols"]!!.jsonPrimitive.int
                val validCells = obj["cells"]?.let { cellsArr ->
                    cellsArr.jsonArray.map { pair ->
                        val arr = pair.jsonArray
                        CellPos(arr[0].jsonPrimitive.int, arr[1].jsonPrimitive.int)
                    }.toSet()
                } ?: buildSet {
                    for (r in 0 until rows) for (c in 0 until cols) add(CellPos(r, c))
                }
                val adjacency = obj["adjacency"]?.let { adjObj ->
                    adjObj.jsonObject.entries.associate { (key, value) ->
                        val (r, c) = key.split(",")
                        CellPos(r.toInt(), c.toInt()) to value.jsonArray.map { arr ->
                            val nums = arr.jsonArray
                            CellPos(nums[0].jsonPrimitive.int, nums[1].jsonPrimitive.int)
                        }
                    }
                } ?: run {
                    // Without explicit adjacency, neighbours are the valid cells up, down, left and right
                    val dirs = listOf(-1 to 0, 1 to 0, 0 to -1, 0 to 1)
                    // For a full 2 by 2 grid, corner (0,0) gets only (1,0) and (0,1), because
                    // off-grid neighbours fail the validCells check.
                    validCells.associateWith { cell ->
                        dirs.mapNotNull { (dr, dc) ->
                            val n = CellPos(cell.row + dr, cell.col + dc)
                            if (n in validCells) n else null
                        }
                    }
                }
                // renderPositions stays null when the level omits it.
                val renderPositions = obj["renderPositions"]?.let { rpObj ->
                    rpObj.jsonObject.entries.associate { (key, value) ->
                        val (r, c) = key.split(",")
                        val pos = value.jsonObject
                        // Reading content and then calling toFloat accepts both JSON numbers and
                        // numeric strings such as "1.5".
                        CellPos(r.toInt(), c.toInt()) to RenderPos(pos["x"]!!.jsonPrimitive.content.toFloat(), pos["y"]!!.jsonPrimitive.content.toFloat())
                    }
                }
                val endpoints = obj["endpoints"]!!.jsonArray.mapIndexed { i, epElem ->
                    val epObj = epElem.jsonObject
                    // Colour falls back to the pair's position in the endpoints array, so the
                    // first uncoloured pair gets 0.
                    val color = epObj["color"]?.jsonPrimitive?.intOrNull ?: i
                    val cells = epObj["cells"]!!.jsonArray.map { pair ->
                        val arr = pair.jsonArray
                        CellPos(arr[0].jsonPrimitive.int, arr[1].jsonPrimitive.int)
                    }
                    EndpointPair(color, cells)
                }
                // A level without "bridges" gets an empty set, and duplicate bridge cells collapse
                // into one entry.
                val bridges = obj["bridges"]?.jsonArray?.map { pair ->
                    val arr = pair.jsonArray
                    CellPos(arr[0].jsonPrimitive.int, arr[1].jsonPrimitive.int)
                }?.toSet() ?: emptySet()
                val optimalMoves = obj["optimalMoves"]!!.jsonPrimitive.int
                LevelData(id, rows, cols, validCells, adjacency, renderPositions, endpoints, bridges, optimalMoves)
            }
            LevelPack(name, shape, levels)
        }

        setContent {
            NavigationWrapper()
        }
    }
}
