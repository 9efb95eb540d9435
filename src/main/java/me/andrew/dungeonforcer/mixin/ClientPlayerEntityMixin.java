package me.andrew.dungeonforcer.mixin;

import me.andrew.dungeonforcer.Commands;

import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Hands each chat line to the commands; a handled line never reaches the server
@Mixin(class_746.class)
public class ClientPlayerEntityMixin
{
	@Inject(method = "method_3142", at = @At("HEAD"), cancellable = true)
	private void onSendChatMessage(String message, CallbackInfo info)
	{
		if (Commands.onChatMessage(message)) info.cancel();
	}
}
