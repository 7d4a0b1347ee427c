/*
 * Tests the glasses item's modes. Right-click cycles them and stores the current one as glass_mode
 * in custom data: off, a ram mode and a slow-time mode. Slow time changes the server tick rate
 * while the glasses are held and restores it once no one holds them. The ram mode breaks a log
 * ahead of the moving holder, hurts the holder, starts a 60-tick cooldown and rams living things.
 */
package net.mcreator.emo.item;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.emo.init.EmoModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HuochetouItemTest {
	ServerLevel level;
	ServerPlayer player;
	ItemStack glasses;

	@BeforeAll
	static void load() {
		ModLoader.load();
	}

	@BeforeEach
	void setUp() {
		level = new MinecraftServer().overworld();
		player = new ServerPlayer(level);
		// Stands at block center at y 64, so a log at x 2 is straight ahead when facing +x.
		player.setPos(0.5, 64, 0.5);
		level.addFreshEntity(player);
		glasses = new ItemStack(EmoModItems.HUOCHETOU.get());
		player.setItemInHand(InteractionHand.MAIN_HAND, glasses);
	}

	CompoundTag tag() {
		return glasses.get(DataComponents.CUSTOM_DATA).copyTag();
	}

	void click() {
		player.gameMode.useItem(player, level, glasses, InteractionHand.MAIN_HAND);
	}

	@Test
	void rightClickCyclesModes() {
		// The mode goes from 0 to 1 to 2 and back to 0. The hover name shows the current mode, and
		// switching off posts an action bar message.
		click();
		assertEquals(1, tag().getInt("glass_mode").orElseThrow());
		assertEquals("开拓者眼镜 【狂暴冲撞】", glasses.getHoverName().getString());
		click();
		assertEquals("开拓者眼镜 【子弹时间】", glasses.getHoverName().getString());
		click();
		assertEquals(0, tag().getInt("glass_mode").orElseThrow());
		assertEquals("眼镜已关闭", level.actionBar.get(level.actionBar.size() - 1).getString());
	}

	@Test
	void mode2SlowsTheServerUntilNotHeld() {
		click();
		click();
		level.tick();
		// Mode 2 sets the tick rate to 4 and gives the holder speed at amplifier 48.
		assertEquals(4.0F, level.getServer().tickRateManager().tickrate());
		assertEquals(48, player.getEffect(MobEffects.SPEED).getAmplifier());
		// Another player without the glasses, ticking after the holder, leaves the slow rate alone.
		ServerPlayer other = new ServerPlayer(level);
		level.addFreshEntity(other);
		level.tick();
		assertEquals(4.0F, level.getServer().tickRateManager().tickrate());
		// Emptying the holder's hand restores the normal rate of 20 on the next tick.
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		level.tick();
		assertEquals(20.0F, level.getServer().tickRateManager().tickrate());
	}

	@Test
	void mode1SmashesLogsAheadWithRecoilAndRamsLivingThings() {
		click();
		BlockPos log = new BlockPos(2, 64, 0);
		level.setBlock(log, Blocks.OAK_LOG.defaultBlockState(), 3);
		ServerPlayer victim = new ServerPlayer(level);
		victim.setPos(3, 64, 0.5);
		level.addFreshEntity(victim);
		// Yaw -90 faces +x. With a speed of 0.5 along x, one tick carries the ram into the log at
		// x 2 and the player at x 3.
		player.setYRot(-90);
		player.setDeltaMovement(0.5, 0, 0);
		level.tick();
		assertTrue(level.getBlockState(log).isAir());
		// The holder takes 10 from the recoil, the cooldown starts at 60, and the victim dies and
		// is thrown 5 along x.
		assertEquals(10, player.getHealth());
		assertEquals(60, tag().getInt("hit_tree_cooldown").orElseThrow());
		assertEquals(0, victim.getHealth());
		assertEquals(5, victim.getDeltaMovement().x, 1e-6);
		// The cooldown counts down by one per tick.
		level.tick();
		assertEquals(59, tag().getInt("hit_tree_cooldown").orElseThrow());
	}
}
