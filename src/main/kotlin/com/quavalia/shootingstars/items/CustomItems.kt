/*
 * Creates two items with default settings, shared as single instances.
 */
package com.quavalia.shootingstars.items

import net.minecraft.class_1792

object CustomItems {
    val STAR = class_1792(class_1792.class_1793())
    val STAR_SHARD = class_1792(class_1792.class_1793())
}
