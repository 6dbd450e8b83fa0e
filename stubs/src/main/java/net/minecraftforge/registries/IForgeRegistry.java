// Stand-in for the host (Forge 36): a registry of named entries.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.util.ResourceLocation;

/**
 * Declares far fewer methods than Forge's interface, such as containsKey or getKey.
 */
public interface IForgeRegistry<V extends ForgeRegistryEntry<V>> {
	void register(V value);

	@SuppressWarnings("unchecked")
	void registerAll(V... values);

	V getValue(ResourceLocation key);

	Collection<V> getValues();

	Class<? super V> getRegistrySuperType();
}
