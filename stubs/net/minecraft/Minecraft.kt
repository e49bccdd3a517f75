// Plain stand-in for Minecraft and Fabric Loader (intermediary names): what the mixins call, woven
// in as their targets' superclasses, and the start.
package net.minecraft

import com.quavalia.shootingstars.items.CustomItems
import com.quavalia.shootingstars.manager.CelebrationManager
import com.quavalia.shootingstars.mixin.FallingBlockEntityMixin
import com.quavalia.shootingstars.mixin.LivingEntityMixin
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo

private fun Any.inject(ci: CallbackInfo, vararg args: Any) =
    ci.also { javaClass.superclass.declaredMethods.single { !it.isSynthetic }.apply { isAccessible = true }.invoke(this, *args, ci) }

class class_2248
object class_2246 { @JvmField val field_10535 = class_2248(); @JvmField val field_10540 = class_2248() }
class class_2680(val block: class_2248?) { fun method_27852(other: class_2248) = block == other }
data class class_2338(val x: Int, val y: Int, val z: Int) {
    fun method_10074() = class_2338(x, y - 1, z)
    fun method_10263() = x; fun method_10264() = y; fun method_10260() = z
}
/**
 * Both methods return this box unchanged and ignore their arguments; Minecraft returns a new
 * expanded or offset box.
 */
class class_238(pos: class_2338) { fun method_1009(x: Double, y: Double, z: Double) = this; fun method_989(x: Double, y: Double, z: Double) = this }
class class_1792(settings: class_1793) { class class_1793 }
class class_1799(val item: class_1792, val count: Int) { fun method_31574(other: class_1792) = item == other }
class class_1282
class class_2561(private val text: String) {
    /**
     * Returns a new text and leaves this one unchanged; Minecraft's append adds to this text and
     * returns it.
     */
    fun method_10852(other: class_2561) = class_2561(text + other.text)
    override fun toString() = text
    companion object { @JvmStatic fun method_43473() = class_2561(""); @JvmStatic fun method_30163(text: String) = class_2561(text) }
}

open class class_1937(@JvmField val field_9236: Boolean) {
    val blocks = mutableMapOf<class_2338, class_2248>()
    val entities = mutableListOf<Any>()
    /**
     * An unset position gives a null block here; Minecraft gives air.
     */
    fun method_8320(pos: class_2338) = class_2680(blocks[pos])
    /**
     * The box is ignored here, so matching entities anywhere are returned; Minecraft only checks
     * inside the box.
     */
    fun <T> method_8390(type: Class<T>, box: class_238, filter: java.util.function.Predicate<in T>) = entities.filterIsInstance(type).filter(filter::test)
    fun method_8649(entity: Any) = entities.add(entity)
}
// Also the server and its player list; chat is what all players got.
class class_3218 : class_1937(false) {
    val chat = mutableListOf<String>()
    fun method_3760() = this
    fun method_43514(text: class_2561, overlay: Boolean) { chat += "$text" }
}

open class class_1297 { enum class class_5529 { field_26999 } }
class class_1542(val world: class_1937, x: Double, y: Double, z: Double, val stack: class_1799) : class_1297() {
    fun method_6983() = stack
    fun method_5650(reason: class_5529) { world.entities -= this }
}
class class_1540(val world: class_1937, val pos: class_2338, state: class_2680) : FallingBlockEntityMixin() {
    init { javaClass.superclass.getDeclaredField("field_7188").apply { isAccessible = true }.set(this, state) }
    fun method_37908() = world
    fun method_24515() = pos
    fun method_5773() = inject(CallbackInfo("tick", false))
}
class class_1309(val world: class_1937, val name: String) : LivingEntityMixin() {
    val uuid = java.util.UUID.randomUUID()
    fun method_5667() = uuid
    fun method_37908() = world
    fun method_5476() = class_2561(name)
    fun method_5682() = world as class_3218
    fun method_6078(source: class_1282) = inject(CallbackInfo("onDeath", true), source)
}

// The example: printed by main(), checked by the tests.
fun scene(): List<String> {
    val world = class_3218()
    val anvilPos = class_2338(0, 64, 0)
    world.blocks[anvilPos.method_10074()] = class_2246.field_10540
    val stick = class_1792(class_1792.class_1793())
    val names = mapOf(CustomItems.STAR to "star", CustomItems.STAR_SHARD to "star shard", stick to "stick")
    for (item in listOf(CustomItems.STAR, CustomItems.STAR, stick)) world.method_8649(class_1542(world, 0.5, 64.0, 0.5, class_1799(item, 1)))
    class_1540(world, anvilPos, class_2680(class_2246.field_10535)).method_5773()
    val items = world.entities.filterIsInstance<class_1542>().map { "${it.stack.count} ${names[it.stack.item]}" }
    val (zombie, cow) = listOf("Zombie", "Cow").map { class_1309(world, it) }
    CelebrationManager.mark(zombie.uuid)
    val deaths = listOf(zombie, cow).map { "${it.name} death cancelled: ${it.method_6078(class_1282()).isCancelled}" }
    return listOf("Items on the obsidian: " + items.joinToString()) + world.chat.map { "Chat: $it" } + deaths
}

fun main() = scene().forEach(::println)
