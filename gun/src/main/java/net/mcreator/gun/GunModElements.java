/*
 * Holds the shared lists that element subclasses fill and GunMod later drains during registry
 * events. Construction does all of it in one go: build the sounds, find and instantiate elements,
 * sort them, then call initElements. When the constructor returns, every list is complete.
 * Elements get this object while it is still being constructed, but the lists already exist then
 * because field initializers run before the constructor body.
 */
package net.mcreator.gun;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.ModFileScanData;

/**
 * Finds every class tagged ModElement.Tag in Forge's scan data of this mod, constructs each with
 * this instance, and runs their initElements in sort id order. The elements add what they
 * register to the lists here.
 */
public class GunModElements {
	public final List<ModElement> elements = new ArrayList<>();
	public final List<Supplier<Block>> blocks = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	public final List<Supplier<EntityType<?>>> entities = new ArrayList<>();
	public final Map<ResourceLocation, SoundEvent> sounds = new HashMap<>();

	public GunModElements() {
		// Each name gives both the map key and the SoundEvent's own id in the gun namespace; for
		// example "arshot" becomes gun:arshot for both.
		for (String sound : new String[]{"arshot", "handgunshoot", "lasershot", "mp5k", "pistolshot", "snipershot", "suppressedar", "suppresedpistol"})
			sounds.put(new ResourceLocation("gun", sound), new SoundEvent(new ResourceLocation("gun", sound)));
		try {
			for (ModFileScanData.AnnotationData annotationData : ModList.get().getModFileById("gun").getFile().getScanResult().getAnnotations()) {
				// The scan data holds type names rather than loaded classes, so the match is by
				// class name string.
				if (annotationData.getAnnotationType().getClassName().equals(ModElement.Tag.class.getName())) {
					Class<?> clazz = Class.forName(annotationData.getClassType().getClassName());
					// Only direct subclasses of ModElement pass, so a tagged class that extends
					// another element subclass is skipped. Each one needs a public constructor
					// that takes just a GunModElements.
					if (clazz.getSuperclass() == ModElement.class)
						elements.add((ModElement) clazz.getConstructor(GunModElements.class).newInstance(this));
				}
			}
		} catch (ReflectiveOperationException e) {
			// Any reflective failure, such as a missing class, a missing constructor or a
			// constructor that throws, aborts this constructor, and GunMod's with it, with the
			// cause attached.
			throw new IllegalStateException("A mod element could not be constructed", e);
		}
		// Sorting by sortid fixes the order in which elements add to the lists, and so the
		// registration order, without relying on scan order. Equal ids keep their scan order,
		// because Collections.sort is stable.
		Collections.sort(elements);
		// Runs only after every element has been constructed and sorted.
		elements.forEach(ModElement::initElements);
	}

	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final GunModElements elements;
		/**
		 * The rank used by compareTo; the ids need not be unique or contiguous.
		 */
		protected final int sortid;

		public ModElement(GunModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		/**
		 * Does nothing by default; subclasses override it to add suppliers to the lists of
		 * elements.
		 */
		public void initElements() {
		}

		@Override
		public int compareTo(ModElement other) {
			// Ascending by sortid: BulletItem (9) against ARBulletItem (14) gives -5, so
			// BulletItem comes first.
			return this.sortid - other.sortid;
		}
	}
}
