/*
 * Hooks the end of the world renderer's method so that DungeonForcerMod.render runs each time the
 * world is drawn.
 */
package me.andrew.dungeonforcer.mixin;

import me.andrew.dungeonforcer.DungeonForcerMod;

import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Draws the mod's outlines once the world is drawn
@Mixin(class_761.class)
public class WorldRendererMixin
{
	/**
	 * RETURN injects before every return of the target, so the call comes after that method's own
	 * drawing.
	 */
	@Inject(method = "method_22710", at = @At("RETURN"))
	private void onRender(CallbackInfo info)
	{
		DungeonForcerMod.render();
	}
}
