/*
 * Checks the lines from scene(): the first lists the items left on the obsidian, and the rest give
 * the chat and death-cancellation lines.
 */
package com.quavalia.shootingstars

import net.minecraft.scene
import org.junit.Assert.assertEquals
import org.junit.Test

class SceneTest {
    @Test fun anvilCrushesStarsOnObsidian() = assertEquals("Items on the obsidian: 1 stick, 6 star shard, 6 star shard", scene()[0])

    @Test fun markedEntityIsConfettified() =
        assertEquals(listOf("Chat: Zombie was confettified", "Zombie death cancelled: true", "Cow death cancelled: false"), scene().drop(1))
}
