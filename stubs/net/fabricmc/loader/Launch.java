// Stands in for the game's mod loader: starts the entrypoints in fabric.mod.json for one side.
package net.fabricmc.loader;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.api.ModInitializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;

public class Launch {
    /** Takes the side, {@code client} or {@code server}. */
    public static void main(String[] args) throws Exception {
        JsonObject entrypoints = new JsonParser()
                .parse(new InputStreamReader(Launch.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        for (String key : new String[] {"main", args[0]}) {
            for (JsonElement name : entrypoints.getAsJsonArray(key)) {
                // Only plain class names with a no-argument constructor work here; Fabric Loader
                // also accepts adapter objects and member references.
                Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
                switch (key) {
                    case "main" -> ((ModInitializer) entrypoint).onInitialize();
                    case "client" -> ((ClientModInitializer) entrypoint).onInitializeClient();
                    case "server" -> ((DedicatedServerModInitializer) entrypoint).onInitializeServer();
                }
            }
        }
    }
}
