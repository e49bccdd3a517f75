/*
 * Records UUIDs in an in-memory set; mark returns false for a duplicate.
 */
package com.quavalia.shootingstars.manager

import java.util.UUID

object CelebrationManager {
    private val marked = mutableSetOf<UUID>()

    fun mark(uuid: UUID) = marked.add(uuid)

    fun isMarked(uuid: UUID) = uuid in marked
}
