/*
 * Runs at the start of the mixed-in entity's death handler: if CelebrationManager reports the
 * entity's id as marked, a custom death line is broadcast on server worlds and the rest of the
 * original handler is cancelled.
 */
package com.quavalia.shootingstars.mixin;

import com.quavalia.shootingstars.manager.CelebrationManager;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {
    @Inject(method = "onDeath", at = @At("HEAD"), cancellable = true)
    private void onDeathInject(class_1282 source, CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        if(CelebrationManager.INSTANCE.isMarked(self.method_5667())) {
            if (self.method_37908() instanceof class_3218) {
                class_2561 customMessage = class_2561.method_43473()
                        .method_10852(self.method_5476())
                        .method_10852(class_2561.method_30163(" was confettified"));
                self.method_5682().method_3760().method_43514(customMessage, false);
            }

            // Cancelling skips the rest of the original death handling for every marked entity,
            // even when it is not in a server world and no message was sent.
            ci.cancel();
        }
    }
}
