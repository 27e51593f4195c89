// Stands in for the loader's networking API client registry sync handler, the mixin's target.
package net.fabricmc.fabric.impl.client.registry.sync;

public class ClientRegistrySyncHandler {
}
