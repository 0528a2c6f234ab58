@file:Suppress("UNCHECKED_CAST")

package com.calrivik.games.pipes.ui

import com.calrivik.games.pipes.Route
import com.calrivik.library.util.NavBackStack

/**
 * Click handler. Branch 0 passes the captured index to a Function1 callback. Any other classId
 * treats the index as a daily game and pushes its route.
 */
class `PackListScreenKt$PackListScreen$3$1$2$1$1` : Function0<Any?> {
    @JvmField val `$r8$classId`: Byte
    @JvmField val `$onOpenPack`: Any?
    @JvmField val `$index`: Int

    constructor(target: Any?, index: Int, classId: Byte) {
        `$r8$classId` = classId
        `$onOpenPack` = target
        `$index` = index
    }

    override fun invoke(): Any? {
        val classId = `$r8$classId`
        val unit = Unit
        val index = `$index`
        val target = `$onOpenPack`
        return when (classId.toInt()) {
            0 -> {
                (target as Function1<Int, *>).invoke(index)
                unit
            }
            else -> {
                val stack = target as NavBackStack
                val game = Route.DailyGame(index)
                // The daily game route is appended to the back stack's backend list.
                stack.backend.add(game)
                unit
            }
        }
    }
}
