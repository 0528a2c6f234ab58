/*
 * A no-argument callback whose classId picks its action. A classId of 0 calls target, a one-Int
 * function, with index. Any other value pushes Route.DailyGame(index) onto the backend of target's
 * back stack.
 */
@file:Suppress("UNCHECKED_CAST")

package com.calrivik.games.pipes.ui

import com.calrivik.games.pipes.Route
import com.calrivik.library.util.NavBackStack

class PackListItemClick : Function0<Any?> {
    @JvmField val classId: Byte
    @JvmField val target: Any?
    @JvmField val index: Int

    constructor(target: Any?, index: Int, classId: Byte) {
        this.classId = classId
        this.target = target
        this.index = index
    }

    override fun invoke(): Any? {
        // target must match classId, or the cast throws ClassCastException.
        return when (classId.toInt()) {
            0 -> {
                (target as Function1<Int, *>).invoke(index)
                Unit
            }
            else -> {
                val stack = target as NavBackStack
                val game = Route.DailyGame(index)
                stack.backend.add(game)
                Unit
            }
        }
    }
}
