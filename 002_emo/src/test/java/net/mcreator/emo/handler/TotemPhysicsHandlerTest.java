/*
 * Tests the heavy totem held in the off hand. setUp gives each test a fresh overworld and a player
 * at the origin holding a totem. heavy() reads the totem's HEAVY_VALUE, which starts at 1000.
 * kill() clears hit cooldown and deals 1000 generic damage, so each call is lethal. The tests
 * cover cheating death, the per-tick stability readout on the action bar, the water pull, lift
 * from anvils against the value, collapse at height, and the tooltip.
 */
package net.mcreator.emo.handler;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.emo.init.EmoModDataComponents;
import net.mcreator.emo.init.EmoModEntities;
import net.mcreator.emo.init.EmoModItems;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TotemPhysicsHandlerTest {
	ServerLevel level;
	ServerPlayer player;
	ItemStack totem;

	@BeforeAll
	static void load() {
		ModLoader.load();
	}

	@BeforeEach
	void setUp() {
		level = new MinecraftServer().overworld();
		player = new ServerPlayer(level);
		player.setPos(0, 64, 0);
		level.addFreshEntity(player);
		totem = new ItemStack(EmoModItems.HEAVYTOTEM.get());
		player.setItemInHand(InteractionHand.OFF_HAND, totem);
	}

	int heavy() {
		// Unboxes the component into an int, which throws NullPointerException if the stack has no
		// HEAVY_VALUE.
		return totem.get(EmoModDataComponents.HEAVY_VALUE.get());
	}

	LivingEntity mob(double x) {
		// MINECAR entities serve as ordinary living targets placed on the player's row at a chosen
		// x.
		LivingEntity mob = EmoModEntities.MINECAR.get().create(level, EntitySpawnReason.MOB_SUMMONED);
		mob.setPos(x, 64, 0);
		level.addFreshEntity(mob);
		return mob;
	}

	void kill() {
		// Zeroing invulnerableTime lets a second kill() in the same test land instead of being
		// swallowed by the hurt cooldown.
		player.invulnerableTime = 0;
		player.hurt(level.damageSources().generic(), 1000);
	}

	@Test
	void offhandTotemCancelsDeathAndBlastsNeighbours() {
		LivingEntity near = mob(3), far = mob(12);
		player.addEffect(new MobEffectInstance(MobEffects.POISON, 100));
		kill();
		assertFalse(player.isDeadOrDying());
		assertEquals(10, player.getHealth());
		// A save costs 80 points, taking 1000 to 920, and leaves the player at 10 health with
		// harmful effects cleared.
		assertEquals(920, heavy());
		assertFalse(player.hasEffect(MobEffects.POISON));
		assertEquals(1, player.getEffect(MobEffects.REGENERATION).getAmplifier());
		assertEquals(2, player.getEffect(MobEffects.RESISTANCE).getAmplifier());
		assertTrue(player.hasEffect(MobEffects.ABSORPTION) && player.hasEffect(MobEffects.FIRE_RESISTANCE));
		assertEquals(0, near.getHealth());
		assertEquals(3.2, near.getDeltaMovement().x, 1e-9);
		assertEquals(0.85, near.getDeltaMovement().y, 1e-9);
		// The mob 3 blocks away dies and is flung by (3.2, 0.85). The one at 12 is out of range
		// and keeps its 20 health.
		assertEquals(20, far.getHealth());
		totem.set(EmoModDataComponents.HEAVY_VALUE.get(), 50);
		kill();
		// With only 50 left, the next lethal hit leaves the value at 1 instead of going to 50 − 80
		// = −30.
		assertEquals(1, heavy());
	}

	@Test
	void mainHandTotemDoesNothing() {
		player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
		player.setItemInHand(InteractionHand.MAIN_HAND, totem);
		kill();
		assertTrue(player.isDeadOrDying());
		// In the main hand the totem neither saves the player nor loses value.
		assertEquals(1000, heavy());
	}

	String tick() {
		level.actionBar.clear();
		level.tick();
		// Clears the action-bar record first, so the returned text holds only messages from this
		// single tick.
		return level.actionBar.stream().map(Component::getString).toList().toString();
	}

	@Test
	void eachTickShowsStabilityPullsInWaterAndLiftsBelow500LessAnvils() {
		// Stability reads as value/10 percent: 1000 shows 100%, 250 shows 25% and 10 shows 1%.
		assertTrue(tick().contains("100%"));
		assertEquals(0, player.getDeltaMovement().y);
		level.setBlock(player.blockPosition(), Blocks.WATER.defaultBlockState(), 3);
		tick();
		// Standing in water gives a downward speed of 0.065.
		assertEquals(-0.065, player.getDeltaMovement().y, 1e-9);
		level.setBlock(player.blockPosition(), Blocks.AIR.defaultBlockState(), 3);
		player.setDeltaMovement(0, 0, 0);
		totem.set(EmoModDataComponents.HEAVY_VALUE.get(), 250);
		player.getInventory().setItem(5, new ItemStack(Items.ANVIL, 2));
		player.fallDistance = 5;
		assertTrue(tick().contains("25%"));
		// At 250 with two anvils carried, the upward speed is 0.8 minus 0.225 per anvil, 0.35, and
		// fall distance is cleared.
		assertEquals(0.8 - 2 * 0.225, player.getDeltaMovement().y, 1e-9);
		assertEquals(0, player.fallDistance);
		totem.set(EmoModDataComponents.HEAVY_VALUE.get(), 10);
		player.setDeltaMovement(0, 0, 0);
		assertTrue(tick().contains("1%"));
		// The two anvils are still in slot 5 here, and at value 10 the lift comes out at 0.22.
		assertEquals(0.22, player.getDeltaMovement().y, 1e-9);
	}

	@Test
	void collapsesAboveY310Below500() {
		totem.set(EmoModDataComponents.HEAVY_VALUE.get(), 499);
		player.setPos(0, 311, 0);
		tick();
		assertTrue(totem.isEmpty());
		player.setItemInHand(InteractionHand.OFF_HAND, totem = new ItemStack(EmoModItems.HEAVYTOTEM.get()));
		tick();
		// The same height with a fresh full-value totem leaves the stack intact, so collapse needs
		// both y above 310 and a value below 500.
		assertFalse(totem.isEmpty());
	}

	@Test
	void tooltipShowsValueLess500AndWarnsWhenNegative() {
		List<Component> lines = new ArrayList<>();
		Item item = totem.getItem();
		item.appendHoverText(totem, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, lines::add, TooltipFlag.NORMAL);
		assertEquals(1, lines.size());
		// The line shows value minus 500: 1000 gives 500 and 420 gives −80. A negative result adds
		// a second warning line.
		assertTrue(lines.get(0).getString().endsWith(" 500"));
		totem.set(EmoModDataComponents.HEAVY_VALUE.get(), 420);
		lines.clear();
		item.appendHoverText(totem, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, lines::add, TooltipFlag.NORMAL);
		assertEquals(2, lines.size());
		assertTrue(lines.get(0).getString().endsWith("-80"));
	}
}
