/*
 * Hooks the start of every tick of the mixed-in entity; on the server, when its block state
 * matches the checked block and the block directly beneath its position matches a second block, it
 * scans a box around that lower block and replaces each item entity holding the STAR item with a
 * fresh stack of six STAR_SHARD items. Nothing is stored between ticks, so the whole check runs
 * again on each tick while the conditions hold.
 */
package com.quavalia.shootingstars.mixin;

import com.quavalia.shootingstars.items.CustomItems;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1540;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1540.class)
public abstract class FallingBlockEntityMixin {
    /**
     * Shadowed so the injected code can read the entity's own block state field directly.
     */
    @Shadow private class_2680 field_7188;

    @Inject(method = "tick", at = @At("HEAD"))
    private void onAnvilLandTick(CallbackInfo ci) {
        class_1540 thisEntity = (class_1540) (Object) this;
        class_1937 world = thisEntity.method_37908();

        // Check if the falling block is an anvil on the server side
        if (!world.field_9236 && field_7188.method_27852(class_2246.field_10535)) {
            class_2338 landingPos = thisEntity.method_24515();
            if (world.method_8320(landingPos.method_10074()).method_27852(class_2246.field_10540)) {
                System.out.println("Obsidian!");
                // Detect items lying on the obsidian
                class_238 detectionBox = new class_238(landingPos.method_10074()).method_1009(0.0, 1.0, 0.0).method_989(0.0, 0.5, 0.0);
                List<class_1542> items = world.method_8390(class_1542.class, detectionBox, entityItem -> true);

                // Replace each star item with star shards
                for (class_1542 itemEntity : items) {
                    class_1799 stack = itemEntity.method_6983();
                    if (stack.method_31574(CustomItems.INSTANCE.getSTAR())) {
                        itemEntity.method_5650(class_1297.class_5529.field_26999);
                        class_1799 shards = new class_1799(CustomItems.INSTANCE.getSTAR_SHARD(), 6);
                        // The shards are placed at the horizontal center of the landing cell, one
                        // stack of six per matching item entity, whatever the count of the matched
                        // stack.
                        class_1542 shardsToSpawn = new class_1542(world, landingPos.method_10263() + 0.5, landingPos.method_10264(), landingPos.method_10260() + 0.5, shards);
                        world.method_8649(shardsToSpawn);
                    }
                }
            }
        }
    }
}
