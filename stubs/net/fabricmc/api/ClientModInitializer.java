// Stand-in for Fabric Loader's client entrypoint, which the loader calls at the client's start.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
