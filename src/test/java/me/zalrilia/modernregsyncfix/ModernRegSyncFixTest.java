/*
 * Checks the mod's start-up logging and its client mixin. The first test launches the client with
 * standard error captured and expects the common and client lines but not the server one. The
 * second loads the first client mixin named in the mixin config and calls its handlers by
 * reflection. It then expects both callbacks cancelled, only the sync-complete reply sent, and the
 * remap filter to return true.
 */
package me.zalrilia.modernregsyncfix;

import net.fabricmc.fabric.api.client.networking.v1.ClientConfigurationNetworking;
import net.fabricmc.fabric.impl.registry.sync.SyncCompletePayload;
import net.fabricmc.fabric.impl.registry.sync.packet.RegistrySyncPayload;
import net.fabricmc.loader.Launch;
import net.minecraft.resources.Identifier;

import org.junit.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ModernRegSyncFixTest {
    @Test
    public void clientStartLogsCommonAndClientLinesOnly() throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream err = System.err;
        System.setErr(new PrintStream(log, true));
        try {
            // Runs the main entrypoints and then the client ones, so no server entrypoint should
            // log.
            Launch.main(new String[] {"client"});
        } finally {
            // Restored in finally so that a failing launch does not leave later tests writing into
            // this buffer.
            System.setErr(err);
        }
        String out = log.toString();
        assertTrue(out.contains("Initializing ModernRegSyncFix"));
        assertTrue(out.contains("applied on the client"));
        assertFalse(out.contains("applied on the server"));
    }

    @Test
    public void mixinNamedByConfigLetsRegistrySyncThrough() throws Exception {
        JsonObject config = new JsonParser().parse(new InputStreamReader(
                getClass().getResourceAsStream("/modernregsyncfix.mixins.json"))).getAsJsonObject();
        // Only the first client entry is tested, so reordering that array changes which class this
        // loads.
        Class<?> mixin = Class.forName(config.get("package").getAsString() + "."
                + config.getAsJsonArray("client").get(0).getAsString());

        // The true flag makes the callback cancellable; Mixin's cancel throws on one that is not.
        CallbackInfo check = new CallbackInfo("checkRemoteRemap", true);
        handler(mixin, "skipChecks").invoke(null, check);
        assertTrue(check.isCancelled());

        List<Object> sent = new ArrayList<>();
        // The sender it returns appends each packet to sent, so the reply can be compared below.
        ClientConfigurationNetworking.Context context = () -> sent::add;
        CallbackInfo disconnect = new CallbackInfo("lambda$receivePacket$0", true);
        handler(mixin, "skipDisconnect").invoke(null, new RegistrySyncPayload(), context, disconnect);
        assertTrue(disconnect.isCancelled());
        assertEquals(List.of(SyncCompletePayload.INSTANCE), sent);

        assertEquals(true, handler(mixin, "skipRemappingInvalidRegistryEntries")
                .invoke(null, new Identifier("minecraft", "item"), new RegistrySyncPayload()));
    }

    /**
     * Returns the first declared method with that name, so overloads are not told apart, and the
     * null target passed to invoke needs it static; an absent name fails the test.
     */
    private static Method handler(Class<?> mixin, String name) {
        for (Method method : mixin.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                return method;
            }
        }
        throw new AssertionError(name);
    }
}
