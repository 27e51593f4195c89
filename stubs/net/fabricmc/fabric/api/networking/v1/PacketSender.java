// Stands in for the loader's networking API sender of packets to the other side.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
    void sendPacket(Object payload);
}
