// Stand-in for the host (Minecraft 1.16.5): the server, with the overworld and one world for each
// data/<namespace>/dimension/<name>.json in the loaded mods.
package net.minecraft.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;

public class MinecraftServer {
	private final Map<RegistryKey<World>, ServerWorld> worlds = new LinkedHashMap<>();

	public MinecraftServer() {
		// The host also always makes the nether and the end, which are never added here.
		worlds.put(World.field_234918_g_, new ServerWorld(this, World.field_234918_g_));
		for (ModFileInfo info : ModList.get().getModFiles()) {
			Path data = info.getFile().getRoot().resolve("data");
			if (!Files.isDirectory(data))
				continue;
			try (Stream<Path> files = Files.walk(data, 3)) {
				// Only files directly inside a dimension folder count, where the host also loads
				// nested ones such as dimension/a/b.json as a path with a slash.
				files.filter(f -> data.relativize(f).getNameCount() == 3 && f.getParent().getFileName().toString().equals("dimension")
						&& f.getFileName().toString().endsWith(".json")).forEach(f -> {
							String name = f.getFileName().toString();
							RegistryKey<World> key = RegistryKey.func_240903_a_(Registry.field_239699_ae_,
									new ResourceLocation(data.relativize(f).getName(0).toString(), name.substring(0, name.length() - 5)));
							worlds.put(key, new ServerWorld(this, key));
						});
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public ServerWorld func_71218_a(RegistryKey<World> key) {
		return worlds.get(key);
	}

	public Collection<ServerWorld> getWorlds() {
		return worlds.values();
	}
}
