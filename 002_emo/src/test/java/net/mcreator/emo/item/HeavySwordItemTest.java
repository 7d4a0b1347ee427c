/*
 * Tests the heavy sword's block, weight and ultimate on an in-memory server. The weight stored on
 * the stack ties these together: blocked hits add to it, it is capped at 100, and it scales the
 * heavy hit. A full bar is spent on a ground-smashing ultimate that queues its work as server
 * tasks, so that test waits for the pending task count before ticking.
 */
package net.mcreator.emo.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.emo.init.EmoModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HeavySwordItemTest {
	MinecraftServer server;
	ServerLevel level;
	ServerPlayer player;
	/**
	 * The registered item cast to HeavySwordItem, so tests can read and set the weight directly.
	 */
	HeavySwordItem sword;
	ItemStack stack;

	@BeforeAll
	static void load() {
		ModLoader.load();
	}

	@BeforeEach
	void setUp() {
		server = new MinecraftServer();
		level = server.overworld();
		// The wielder stands at the origin at y 64, above where the ultimate test lays its stone
		// floor.
		player = spawn(0, 0);
		sword = (HeavySwordItem) EmoModItems.HEAVY_SWORD.get();
		stack = new ItemStack(sword);
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
	}

	ServerPlayer spawn(double x, double z) {
		ServerPlayer p = new ServerPlayer(level);
		p.setPos(x, 64, z);
		level.addFreshEntity(p);
		return p;
	}

	@Test
	void blockingPerfectInFirstFiveTicksThenLateWithHudAndTooltip() {
		// A player 2 blocks away, inside the counter-hit range.
		ServerPlayer near = spawn(2, 0);
		player.gameMode.useItem(player, level, stack, InteractionHand.MAIN_HAND);
		assertTrue(player.isUsingItem());
		// A hit right after the block starts, inside its first five ticks: no damage is taken, the
		// weight rises by 3, and the nearby player loses 8 health and is pushed along +x.
		player.hurt(level.damageSources().generic(), 10);
		assertEquals(20, player.getHealth(), 1e-4, "perfect block cancels the hit");
		assertEquals(3, sword.getWeight(stack));
		assertEquals(12, near.getHealth(), 1e-4, "counter-hit of 8 within 3.5");
		assertTrue(near.getDeltaMovement().x > 0, "pushed away");
		// Six ticks move the block past its perfect window, and the last action bar line then
		// shows a weight of 3 out of 100.
		for (int i = 0; i < 6; i++)
			level.tick();
		assertTrue(level.actionBar.get(level.actionBar.size() - 1).getString().contains("3§7/100 §a"), "HUD line while blocking");
		// A late block lets a fifth of 10 through, so 20 - 2 = 18, and the weight goes from 3 to
		// 4.
		player.hurt(level.damageSources().generic(), 10);
		assertEquals(18, player.getHealth(), 1e-4, "late block lets a fifth through");
		assertEquals(4, sword.getWeight(stack));
		List<Component> lines = new ArrayList<>();
		sword.appendHoverText(stack, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, lines::add, TooltipFlag.NORMAL);
		assertFalse(lines.isEmpty());
	}

	@Test
	void weightCapsAt100ThenUltimateRingsLiftBlocksAndHurtByDistance() throws InterruptedException {
		// At 99, one blocked hit adds 3 and the result clamps to 100.
		sword.setWeight(stack, 99);
		player.gameMode.useItem(player, level, stack, InteractionHand.MAIN_HAND);
		player.hurt(level.damageSources().generic(), 10);
		assertEquals(100, sword.getWeight(stack), "99 + 3 is capped at 100");
		player.releaseUsingItem();
		// A 51 by 51 stone floor at y 63, under the players' feet, gives the ultimate blocks to
		// lift.
		for (int x = -25; x <= 25; x++)
			for (int z = -25; z <= 25; z++)
				level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState(), 3);
		ServerPlayer near = spawn(6, 0), far = spawn(22, 0);
		// Using the sword at full weight starts the ultimate instead of a block: the weight drops
		// to 0 and no use is held.
		player.gameMode.useItem(player, level, stack, InteractionHand.MAIN_HAND);
		assertEquals(0, sword.getWeight(stack));
		assertFalse(player.isUsingItem());
		// Waits for six server tasks to be queued, then a single level tick runs them, and six
		// heavy smash sounds follow.
		awaitTasks(server, 6);
		level.tick();
		assertEquals(6, level.sounds.stream().filter(s -> s == SoundEvents.MACE_SMASH_GROUND_HEAVY).count());
		assertFalse(near.isAlive(), "ring 2 deals 35");
		assertEquals(5, far.getHealth(), 1e-4, "ring 6 deals 15");
		assertTrue(level.getBlockState(new BlockPos(4, 63, 0)).isAir());
		assertFalse(level.getEntitiesOfClass(FallingBlockEntity.class, new AABB(-30, 60, -30, 30, 70, 30)).isEmpty());
	}

	@Test
	void heavyHitGroundFormThrowsJumpFormDrivesDown() {
		// Weight 50 makes a ground hit deal 12 + 50/10 = 17, leaving the target at 3 or less. The
		// target is also thrown 2.2 along x, and the sword takes one point of wear.
		sword.setWeight(stack, 50);
		ServerPlayer ground = spawn(2, 0);
		player.attack(ground);
		assertTrue(ground.getHealth() <= 20 - 17 + 1e-4, "12 + weight/10");
		assertEquals(2.2, ground.getDeltaMovement().x, 1e-6);
		assertEquals(1, stack.getDamageValue());
		assertFalse(ground.hasEffect(MobEffects.SLOWNESS));

		stack.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.SWEEPING_EDGE), 1);
		ServerPlayer jumped = spawn(-2, 0), beside = spawn(-4, 0);
		// A fall distance of 2 makes the next attack the jump form: the target is driven down to y
		// 63 with -3.5 vertical speed and is slowed.
		player.fallDistance = 2;
		player.attack(jumped);
		assertEquals(63, jumped.getY(), 1e-6);
		assertEquals(-3.5, jumped.getDeltaMovement().y, 1e-6);
		assertTrue(jumped.hasEffect(MobEffects.SLOWNESS));
		assertTrue(beside.getHealth() < 20, "sweeping edge spreads the hit");
		assertEquals(2, stack.getDamageValue());
	}

	static void awaitTasks(MinecraftServer server, int count) throws InterruptedException {
		// Polls every 10 ms until the server holds at least count pending tasks or 60 seconds
		// pass. It does not fail on timeout and leaves that to the assertions after it.
		for (long end = System.currentTimeMillis() + 60_000; server.getPendingTasksCount() < count && System.currentTimeMillis() < end;)
			Thread.sleep(10);
	}
}
