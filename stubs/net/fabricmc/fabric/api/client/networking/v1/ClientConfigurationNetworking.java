// Stands in for the loader's networking API for the client's configuration phase.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PacketSender;

public final class ClientConfigurationNetworking {
    public interface Context {
        PacketSender responseSender();
    }
}
