// Stands in for the loader's networking API registry sync packet.
package net.fabricmc.fabric.impl.registry.sync.packet;

public class RegistrySyncPayload {
}
