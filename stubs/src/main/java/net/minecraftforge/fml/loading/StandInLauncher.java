// Stand-in for the host (Forge 36): loads the mod found on the classpath as Forge does, then,
// from main, prints what it loaded. It reads META-INF/mods.toml for the mod id, scans the mod's
// classes, constructs its @Mod class with the mod event bus in place, posts the registry events
// for blocks, items, entity types and sounds in that order, filling the @ObjectHolder fields of
// each registry after its event, then, as the client, posts ModelRegistryEvent and builds the
// entity renderers. Last it starts a server with the overworld and the mod's dimensions.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.annotation.ElementType;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.objectweb.asm.Type;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;
import sun.misc.Unsafe;

public class StandInLauncher {
	private static MinecraftServer server;
	private static EntityRendererManager renderManager;
	private static String modId;
	private static int vanillaGroups;

	public static void main(String[] args) throws Exception {
		load();
		System.out.println("Loaded mod " + modId + " from " + ModList.get().getModFileById(modId).getFile().getRoot());
		Map<String, String> lang;
		try (Reader reader = new InputStreamReader(resource("assets/" + modId + "/lang/en_us.json").openStream(), StandardCharsets.UTF_8)) {
			lang = new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {
			}.getType());
		}
		System.out.println("Creative tabs:");
		for (ItemGroup group : ItemGroup.getGroups().subList(vanillaGroups, ItemGroup.getGroups().size()))
			System.out.println("  " + group.getLabel() + " \"" + lang.get("itemGroup." + group.getLabel()) + "\", icon " + group.getIcon());
		System.out.println("Items:");
		for (Item item : ForgeRegistries.ITEMS.getValues())
			if (ours(item))
				System.out.println("  " + item.getRegistryName() + " in " + (item.getGroup() == null ? "no tab" : item.getGroup().getLabel()));
		System.out.println("Entity types:");
		ServerWorld overworld = server.func_71218_a(World.field_234918_g_);
		for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues()) {
			if (!ours(type))
				continue;
			Entity entity = type.func_200721_a(overworld);
			EntityRenderer<? super Entity> renderer = renderManager.getRenderer(entity);
			System.out.println("  " + type.getRegistryName() + ", " + (renderer == null ? "no renderer" : renderer.getClass().getSimpleName() + " drawing " + renderer.render(entity)));
		}
		System.out.println("Sounds:");
		for (SoundEvent sound : ForgeRegistries.SOUND_EVENTS.getValues())
			if (ours(sound))
				System.out.println("  " + sound.getRegistryName());
		System.out.println("Blocks:");
		for (Block block : ForgeRegistries.BLOCKS.getValues())
			if (ours(block))
				System.out.println("  " + block.getRegistryName());
		System.out.println("Dimensions:");
		for (ServerWorld world : server.getWorlds())
			System.out.println("  " + world.func_234923_W_());
	}

	/**
	 * Loads the mod once, and answers the server it runs in.
	 */
	public static synchronized MinecraftServer load() throws Exception {
		if (server != null)
			return server;
		URL toml = resource("META-INF/mods.toml");
		Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(Files.readAllBytes(Paths.get(toml.toURI())), StandardCharsets.UTF_8));
		// Only the first modId in the file is read, so one mod loads, where Forge loads every mod
		// the file lists.
		if (!id.find())
			throw new IllegalStateException("No modId in " + toml);
		modId = id.group(1);
		ModFile file = new ModFile(Paths.get(toml.toURI()).getParent().getParent());
		ModList.get().add(new ModFileInfo(modId, file));
		IEventBus bus = IEventBus.create();
		FMLJavaModLoadingContext.begin(modId, bus);
		vanillaGroups = ItemGroup.getGroups().size();
		for (ModFileScanData.AnnotationData annotation : file.getScanResult().getAnnotations())
			if (annotation.getAnnotationType().equals(Type.getType(Mod.class)) && modId.equals(annotation.getAnnotationData().get("value")))
				Class.forName(annotation.getClassType().getClassName()).getConstructor().newInstance();
		register(bus, file, ForgeRegistries.BLOCKS);
		register(bus, file, ForgeRegistries.ITEMS);
		register(bus, file, ForgeRegistries.ENTITIES);
		register(bus, file, ForgeRegistries.SOUND_EVENTS);
		bus.post(new ModelRegistryEvent());
		renderManager = new EntityRendererManager();
		RenderingRegistry.loadEntityRenderers(renderManager);
		server = new MinecraftServer();
		return server;
	}

	public static EntityRendererManager getRenderManager() {
		return renderManager;
	}

	private static <V extends ForgeRegistryEntry<V>> void register(IEventBus bus, ModFile file, IForgeRegistry<V> registry) throws ReflectiveOperationException {
		bus.post(new RegistryEvent.Register<>(registry));
		// The holders are static final, so they are set as Forge sets them, past the final.
		Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Unsafe unsafe = (Unsafe) theUnsafe.get(null);
		for (ModFileScanData.AnnotationData annotation : file.getScanResult().getAnnotations()) {
			// Only annotations on fields are read, so a class-level @ObjectHolder, which Forge
			// uses to supply the namespace and names of its fields, fills nothing here.
			if (annotation.getTargetType() != ElementType.FIELD || !annotation.getAnnotationType().equals(Type.getType(ObjectHolder.class)))
				continue;
			Field field = Class.forName(annotation.getClassType().getClassName()).getDeclaredField(annotation.getMemberName());
			V value = registry.getValue(new ResourceLocation((String) annotation.getAnnotationData().get("value")));
			if (registry.getRegistrySuperType().isAssignableFrom(field.getType()) && field.getType().isInstance(value))
				unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value);
		}
	}

	private static boolean ours(ForgeRegistryEntry<?> entry) {
		return entry.getRegistryName().func_110624_b().equals(modId);
	}

	private static URL resource(String name) throws IOException {
		URL url = StandInLauncher.class.getClassLoader().getResource(name);
		if (url == null)
			throw new IOException("Not on the classpath: " + name);
		return url;
	}
}
