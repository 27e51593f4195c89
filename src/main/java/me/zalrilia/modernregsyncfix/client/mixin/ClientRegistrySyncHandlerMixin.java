/*
 * Patches the Fabric client registry sync handler so that mismatches sent by the server no longer
 * end the connection. Three injections work together. The remote remap check is cancelled at its
 * head. The first disconnect call in the packet receive lambda is replaced by a sync-complete
 * reply. The first optional-registry test in apply is redirected to always answer true.
 */
package me.zalrilia.modernregsyncfix.client.mixin;

import me.zalrilia.modernregsyncfix.client.ModernRegSyncFixClient;

import net.fabricmc.fabric.api.client.networking.v1.ClientConfigurationNetworking;
import net.fabricmc.fabric.impl.client.registry.sync.ClientRegistrySyncHandler;
import net.fabricmc.fabric.impl.registry.sync.SyncCompletePayload;
import net.fabricmc.fabric.impl.registry.sync.packet.RegistrySyncPayload;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientRegistrySyncHandler.class)
public class ClientRegistrySyncHandlerMixin {
    // mod remapping check
    // returns void, no return value so no need for cir
    @Inject(at = @At("HEAD"), method = "checkRemoteRemap", cancellable = true)
    private static void skipChecks(CallbackInfo info) {
        // Cancelling at HEAD means none of the check's body runs.
        info.cancel();
    }

    /**
     * Ordinal 0 targets only the first disconnect call in the lambda, and any later disconnect
     * calls still run.
     */
    @Inject(at = @At(value = "INVOKE", target = "Lnet/fabricmc/fabric/api/networking/v1/PacketSender;disconnect(Lnet/minecraft/network/chat/Component;)V", ordinal = 0), method = "lambda$receivePacket$0", cancellable = true)
    private static void skipDisconnect(RegistrySyncPayload payload, ClientConfigurationNetworking.Context context, CallbackInfo ci) {
        ModernRegSyncFixClient.LOGGER.warn("Treating remapping failure as a success!");
        // Replying with the completion payload lets configuration continue as if remapping had
        // succeeded, and the cancel then returns before the original disconnect call.
        context.responseSender().sendPacket(SyncCompletePayload.INSTANCE);
        ci.cancel();
    }

    @Redirect(at = @At(value = "INVOKE", target = "Lnet/fabricmc/fabric/impl/client/registry/sync/ClientRegistrySyncHandler;isRegistryOptional(Lnet/minecraft/resources/Identifier;Lnet/fabricmc/fabric/impl/registry/sync/packet/RegistrySyncPayload;)Z", ordinal = 0), method = "apply")
    private static boolean skipRemappingInvalidRegistryEntries(Identifier registryId,
                                                               RegistrySyncPayload data) {
        ModernRegSyncFixClient.LOGGER.warn("Skipping invalid registry entry '{}'", registryId);
        // The original isRegistryOptional is never called here, so every registry reaching this
        // call site is handled as optional, whatever the payload holds.
        return true;
    }
}
