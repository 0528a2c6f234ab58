/*
 * Completed-out-of-total counts for a pack, built through a public constructor that takes the
 * counts before name and shape.
 */
package com.calrivik.games.pipes.platform

data class PackProgress private constructor(val name: String, val shape: String, val completed: Int, val total: Int) {
    constructor(completed: Int, total: Int, name: String, shape: String) : this(name, shape, completed, total)
}
