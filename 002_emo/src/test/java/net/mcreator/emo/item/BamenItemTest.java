/*
 * Tests the bamen item, which keeps its opened-gate count in the custom data int "gate_level".
 * open() starts using the item from the main hand and ticks up to 40 times until the use ends, and
 * setGate writes the level directly. A finished use opens the next gate, clears harmful effects,
 * grants large buffs and blasts nearby entities. A use past gate 8 kills everything and then the
 * user and empties the hand. When carried, the item shows per-gate particles only with Strength
 * and an open gate.
 */
package net.mcreator.emo.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.mcreator.emo.init.EmoModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BamenItemTest {
	ServerLevel level;
	ServerPlayer player;
	ItemStack bamen;

	@BeforeAll
	static void load() { ModLoader.load(); }

	@BeforeEach
	void setUp() {
		level = new MinecraftServer().overworld();
		player = new ServerPlayer(level);
		level.addFreshEntity(player);
		bamen = new ItemStack(EmoModItems.BAMEN.get());
		player.setItemInHand(InteractionHand.MAIN_HAND, bamen);
	}

	private ServerPlayer livingAt(double x) {
		ServerPlayer other = new ServerPlayer(level);
		other.setPos(x, 0, 0);
		level.addFreshEntity(other);
		return other;
	}

	/**
	 * Rewrites the stack's custom data with the new gate level before the next use or tick reads
	 * it.
	 */
	private void setGate(int gate) { CustomData.update(DataComponents.CUSTOM_DATA, bamen, tag -> tag.putInt("gate_level", gate)); }

	private void open() {
		player.gameMode.useItem(player, level, bamen, InteractionHand.MAIN_HAND);
		// The 40-tick cap ends the loop even if the use never finishes.
		for (int i = 0; i < 40 && player.isUsingItem(); i++) level.tick();
	}

	@Test
	void finishedUseOpensTheNextGateWithItsEffectsAndBlastsAround() {
		ServerPlayer near = livingAt(17); // inside 15 + 3 per gate
		player.addEffect(new MobEffectInstance(MobEffects.POISON, 600, 0));
		open();
		// A use with no gate stored counts from 0, so the first use stores 1, and the same stack
		// stays in hand.
		assertEquals(1, bamen.get(DataComponents.CUSTOM_DATA).copyTag().getIntOr("gate_level", 0));
		assertSame(bamen, player.getMainHandItem());
		assertFalse(player.hasEffect(MobEffects.POISON));
		assertEquals(13, player.getEffect(MobEffects.SPEED).getAmplifier());
		assertEquals(25, player.getEffect(MobEffects.STRENGTH).getAmplifier());
		assertEquals(5, player.getEffect(MobEffects.JUMP_BOOST).getAmplifier());
		assertEquals(2400, player.getEffect(MobEffects.RESISTANCE).getDuration());
		assertEquals("【开门·开！！】", level.actionBar.get(level.actionBar.size() - 1).getString());
		assertTrue(level.sounds.contains(SoundEvents.GENERIC_EXPLODE.value()));
		assertTrue(near.isDeadOrDying());
		// The player at x 17 is killed and thrown by exactly (5, 2, 0).
		assertEquals(new Vec3(5.0, 2.0, 0.0), near.getDeltaMovement());
	}

	@Test
	void usePastGateEightKillsEverythingAroundThenTheUserAndLeavesAir() {
		ServerPlayer far = livingAt(140);
		setGate(8);
		open();
		// The player at 140 blocks dies too, far beyond 15 plus 3 per gate.
		assertTrue(far.isDeadOrDying());
		assertTrue(player.isDeadOrDying());
		assertTrue(player.getMainHandItem().isEmpty());
	}

	private List<ParticleOptions> tickAtGate(int gate) {
		setGate(gate);
		level.particles.clear();
		level.tick();
		// Copies the list because the next call clears level.particles.
		return List.copyOf(level.particles);
	}

	@Test
	void carriedWithAnOpenGateAndStrengthItShowsTheGatesParticles() {
		// Gates 6, 7 and 8 each have their own particles. Gate 3 with no Strength and gate 0 with
		// Strength both show nothing.
		assertEquals(List.of(), tickAtGate(3), "no Strength");
		player.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 600, 0));
		assertEquals(List.of(), tickAtGate(0), "no gate open");
		assertEquals(List.of(ParticleTypes.HAPPY_VILLAGER), tickAtGate(6));
		assertEquals(List.of(ParticleTypes.SOUL), tickAtGate(7));
		assertEquals(List.of(ParticleTypes.FLAME, ParticleTypes.LAVA), tickAtGate(8));
	}
}
