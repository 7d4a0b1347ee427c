/*
 * Tests three attacks of the item on a stone floor: a held charge ending in a beam along the look,
 * a slam on a grounded hit, and a smash when the wielder is falling. A listener added once per
 * class keeps each living entity's largest incoming damage, and the tests compare it to multiples
 * of 999999.
 */
package net.mcreator.emo.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.emo.init.EmoModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class YasuoItemTest {
	/**
	 * Never cleared, but every test spawns new entities, so keys from earlier tests don't collide.
	 */
	static final Map<LivingEntity, Float> TAKEN = new HashMap<>();
	MinecraftServer server;
	ServerLevel level;
	ServerPlayer player;
	ItemStack stack;

	@BeforeAll
	static void load() {
		ModLoader.load();
		NeoForge.EVENT_BUS.addListener(LivingIncomingDamageEvent.class, e -> TAKEN.merge(e.getEntity(), e.getAmount(), Math::max));
	}

	@BeforeEach
	void setUp() {
		server = new MinecraftServer();
		level = server.overworld();
		player = spawn(0, 0);
		stack = new ItemStack(EmoModItems.YASUO.get());
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		// A 9 by 7 floor under the spawn height of 64, so the floor-breaking checks have blocks to
		// remove.
		for (int x = -3; x <= 5; x++)
			for (int z = -3; z <= 3; z++)
				level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState(), 3);
	}

	ServerPlayer spawn(double x, double z) {
		ServerPlayer p = new ServerPlayer(level);
		p.setPos(x, 64, z);
		level.addFreshEntity(p);
		return p;
	}

	int charge() {
		return stack.get(DataComponents.CUSTOM_DATA).copyTag().getInt("charge_tick").orElse(-1);
	}

	String hud() {
		return level.actionBar.get(level.actionBar.size() - 1).getString();
	}

	@Test
	void chargeThenBeamAlongTheLookWithHudAndTooltip() {
		// Yaw -90 faces +x, toward the target at x 10 with the block at (5, 65, 0) in between.
		player.setYRot(-90);
		level.setBlock(new BlockPos(5, 65, 0), Blocks.STONE.defaultBlockState(), 3);
		ServerPlayer target = spawn(10, 0);
		level.tick();
		assertTrue(hud().contains("就绪"));
		player.gameMode.useItem(player, level, stack, InteractionHand.MAIN_HAND);
		for (int i = 0; i < 30; i++)
			level.tick();
		// 30 ticks reads as 50%, so a full charge is 60; after 30 more the use has ended on its
		// own.
		assertEquals(30, charge());
		assertTrue(hud().contains("50%"), hud());
		for (int i = 0; i < 30; i++)
			level.tick();
		assertFalse(player.isUsingItem());
		// A full beam deals ten times the base, breaks the block in its path into one falling
		// block and resets charge to 0.
		assertEquals(999999f * 10, TAKEN.get(target), 1f);
		assertTrue(target.hasEffect(MobEffects.SLOWNESS) && target.hasEffect(MobEffects.BLINDNESS));
		assertTrue(level.getBlockState(new BlockPos(5, 65, 0)).isAir());
		assertEquals(1, level.getEntitiesOfClass(FallingBlockEntity.class, new AABB(4, 64, -1, 7, 68, 1)).size());
		assertEquals(0, charge(), "charge reset after the beam");
		List<Component> lines = new ArrayList<>();
		stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, lines::add, TooltipFlag.NORMAL);
		assertFalse(lines.isEmpty());
	}

	@Test
	void aDiagonalBeamStrikesAlongItsLineOnly() {
		player.setYRot(-45); // between +x and +z
		// (10, 10) lies on the 45-degree line from the origin; (30, 0) does not.
		ServerPlayer onLine = spawn(10, 10), offLine = spawn(30, 0);
		player.gameMode.useItem(player, level, stack, InteractionHand.MAIN_HAND);
		for (int i = 0; i < 60; i++)
			level.tick();
		assertTrue(TAKEN.containsKey(onLine));
		assertFalse(TAKEN.containsKey(offLine));
	}

	@Test
	void groundSlamFallsOffWithDistanceAndSharpnessDoublesIt() {
		ServerPlayer target = spawn(2, 0), by = spawn(2, 6);
		player.attack(target);
		// A grounded hit gives the target the base amount and a bystander 6 blocks from it along z
		// 0.8 of that.
		assertEquals(999999f, TAKEN.get(target), 1f);
		assertEquals(999999f * 0.8f, TAKEN.get(by), 1f);
		assertTrue(level.getBlockState(new BlockPos(3, 63, 0)).isAir());
		assertFalse(level.getEntitiesOfClass(FallingBlockEntity.class, new AABB(-20, 60, -20, 20, 70, 20)).isEmpty());

		stack.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.SHARPNESS), 1);
		ServerPlayer second = spawn(-2, 0);
		player.attack(second);
		assertEquals(999999f * 2, TAKEN.get(second), 1f);
	}

	@Test
	void jumpSmashDrivesTargetDownCallsLightningAndRings() throws InterruptedException {
		ServerPlayer target = spawn(2, 0), by = spawn(2, 9), farSide = spawn(31, 0);
		// Off the ground and moving down, the attack becomes the smash rather than the slam.
		player.setOnGround(false);
		player.setDeltaMovement(0, -0.5, 0);
		player.attack(target);
		assertEquals(60, target.getY(), 1e-6);
		assertEquals(12, level.getEntitiesOfClass(LightningBolt.class, new AABB(-10, 50, -10, 10, 70, 10)).size());
		// Ring damage is checked only after awaitTasks and a tick, while the drop to y 60 and the
		// 12 bolts were checked right after the attack.
		HeavySwordItemTest.awaitTasks(server, 10);
		level.tick();
		assertEquals(999999f * 5 * 0.94f, TAKEN.get(target), 1f);
		assertEquals(999999f * 5 * 0.82f, TAKEN.get(by), 1f);
		assertFalse(by.isAlive());
		// The factors 0.94, 0.82 and 0.40 equal 1 − 0.06 × n for n = 1, 3 and 10, on top of five
		// times the base.
		assertEquals(999999f * 5 * 0.40f, TAKEN.get(farSide), 1f, "ring 10 reaches past the wielder's box");
		assertTrue(player.isAlive(), "the rings spare the wielder");
	}
}
