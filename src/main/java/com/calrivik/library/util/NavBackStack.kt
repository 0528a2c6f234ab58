package com.calrivik.library.util

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/** The screens that are open, oldest first; the last entry is shown. */
class NavBackStack(vararg initial: Any) {
    @JvmField val backend: SnapshotStateList<Any> = mutableStateListOf(*initial)

    fun add(route: Any) {
        backend.add(route)
    }

    /** Closes the top screen; the first entry stays as the bottom of the stack. */
    fun pop() {
        if (backend.size > 1) backend.removeAt(backend.lastIndex)
    }
}

/** What an entry is built for: the route it shows. */
class EntryProviderScope(@JvmField val route: Any)
