/*
 * A single JUnit test that loads the emo mod and checks, through the built-in registries, that its
 * registers, its attribute subscriber and its client renderer subscriber all took effect. Two
 * helpers look up a value by emo id and count the ids in the emo namespace. The test ends by
 * posting a death event for a player holding a totem item in the off hand, and expects the event
 * to come back cancelled.
 */
package net.mcreator.emo;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import net.mcreator.emo.client.renderer.MinecarRenderer;
import net.mcreator.emo.init.EmoModBlocks;
import net.mcreator.emo.init.EmoModDataComponents;
import net.mcreator.emo.init.EmoModEntities;
import net.mcreator.emo.init.EmoModItems;
import net.mcreator.emo.init.EmoModSounds;
import net.mcreator.emo.item.HeavySwordItem;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EmoModTest {
	@BeforeAll
	static void load() {
		ModLoader.load();
	}

	/**
	 * Returns the registry's value for emo:<path>; the assertSame checks below need the very
	 * registered object.
	 */
	static <T> T emo(Registry<T> registry, String path) {
		return registry.getValue(ResourceLocation.fromNamespaceAndPath("emo", path));
	}

	/**
	 * Counts only ids whose namespace is exactly emo, so vanilla or other mods' entries do not
	 * change the totals.
	 */
	static long count(Registry<?> registry) {
		return registry.keySet().stream().filter(id -> id.getNamespace().equals("emo")).count();
	}

	@Test
	void loadsUnderEmoIdsWithItsSubscribersOnTheirBuses() {
		// Exact totals of 37 items, 12 blocks and 2 entity types; any added or removed
		// registration changes one of these numbers.
		assertEquals(37, count(BuiltInRegistries.ITEM));
		assertEquals(12, count(BuiltInRegistries.BLOCK));
		assertEquals(2, count(BuiltInRegistries.ENTITY_TYPE));
		assertInstanceOf(HeavySwordItem.class, emo(BuiltInRegistries.ITEM, "heavy_sword"));
		assertSame(EmoModItems.HEAVYFISH_2.get(), emo(BuiltInRegistries.ITEM, "heavyfish_2"));
		assertSame(EmoModItems.GONG_1.get(), emo(BuiltInRegistries.ITEM, "gong_1"));
		assertSame(EmoModBlocks.HEAVYKUAI.get(), ((BlockItem) emo(BuiltInRegistries.ITEM, "heavykuai")).getBlock());
		assertSame(EmoModBlocks.HEAVY_9.get(), emo(BuiltInRegistries.BLOCK, "heavy_9"));
		assertSame(EmoModDataComponents.HEAVY_VALUE.get(), emo(BuiltInRegistries.DATA_COMPONENT_TYPE, "heavy_value"));
		assertSame(EmoModSounds.XIANGMING.get(), emo(BuiltInRegistries.SOUND_EVENT, "xiangming"));
		EntityType<?> cart = emo(BuiltInRegistries.ENTITY_TYPE, "heavy_minecart");
		assertSame(EmoModEntities.HEAVY_MINECART.get(), cart);
		assertEquals(MobCategory.MISC, EmoModEntities.MINECAR.get().getCategory());
		// Attribute suppliers exist only if EmoModEntities.registerAttributes put them in for
		// these types.
		assertTrue(DefaultAttributes.hasSupplier(cart));
		assertTrue(DefaultAttributes.hasSupplier(EmoModEntities.MINECAR.get()));
		// The renderer map must pair minecar with MinecarRenderer and the heavy minecart with
		// NoopRenderer, as EmoModEntityRenderers registers them.
		Map<EntityType<?>, EntityRenderer<?, ?>> renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
		assertInstanceOf(MinecarRenderer.class, renderers.get(EmoModEntities.MINECAR.get()));
		assertInstanceOf(NoopRenderer.class, renderers.get(cart));
		// a game-bus subscriber: a death posted on NeoForge's bus reaches TotemPhysicsHandler
		ServerLevel level = new MinecraftServer().overworld();
		ServerPlayer player = new ServerPlayer(level);
		// The totem goes in the off hand before the death is posted; post returns the event, and
		// isCanceled must then be true.
		player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(EmoModItems.HEAVYTOTEM.get()));
		assertTrue(NeoForge.EVENT_BUS.post(new LivingDeathEvent(player, level.damageSources().generic())).isCanceled());
	}
}
