package net.fabricmc.api;

// Stand-in for the Fabric loader's entrypoint; the loader supplies the real one, so it is not shipped.
public interface ModInitializer
{
	void onInitialize();
}
