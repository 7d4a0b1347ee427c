/*
 * Tests the beacon cap. Using it on a floor block consumes the stack and mounts a falling beacon
 * block on the player. A second use while one is worn returns CONSUME, keeps the item and adds no
 * passenger. The worn beacon then buffs players in reach once every 20 game ticks: the one 10
 * blocks away is reached and the one 20 blocks away is not.
 */
package net.mcreator.emo.item;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.emo.init.EmoModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BeaconcapItemTest {
	@BeforeAll
	static void load() { ModLoader.load(); }

	@Test
	void useOnMountsOneBeaconThatBuffsTheLivingAroundEveryTwentyTicks() {
		ServerLevel level = new MinecraftServer().overworld();
		ServerPlayer player = new ServerPlayer(level), near = new ServerPlayer(level), far = new ServerPlayer(level);
		near.setPos(10, 0, 0);
		far.setPos(20, 0, 0);
		level.addFreshEntity(player);
		level.addFreshEntity(near);
		level.addFreshEntity(far);
		BlockPos floor = new BlockPos(0, -1, 0);
		level.setBlock(floor, Blocks.STONE.defaultBlockState(), 3);
		// The hit is on the top face of the stone under the player's feet.
		BlockHitResult hit = new BlockHitResult(new Vec3(0.5, 0, 0.5), Direction.UP, floor, false);
		ItemStack cap = new ItemStack(EmoModItems.BEACONCAP.get());
		player.setItemInHand(InteractionHand.MAIN_HAND, cap);

		assertInstanceOf(InteractionResult.Success.class, player.gameMode.useItemOn(player, level, cap, InteractionHand.MAIN_HAND, hit));
		assertTrue(cap.isEmpty());
		FallingBlockEntity beacon = assertInstanceOf(FallingBlockEntity.class, player.getFirstPassenger());
		assertTrue(beacon.getBlockState().is(Blocks.BEACON));

		ItemStack second = new ItemStack(EmoModItems.BEACONCAP.get());
		player.setItemInHand(InteractionHand.MAIN_HAND, second);
		assertSame(InteractionResult.CONSUME, player.gameMode.useItemOn(player, level, second, InteractionHand.MAIN_HAND, hit));
		assertEquals(1, second.getCount());
		assertEquals(1, player.getPassengers().size());

		// The worn beacon works with no cap left in the inventory.
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		// Ticks until game time mod 20 is 19, so the next tick lands on a multiple of 20. Before
		// that tick no buff is given, but END_ROD particles already show.
		do level.tick(); while (level.getGameTime() % 20 != 19);
		assertFalse(near.hasEffect(MobEffects.SPEED));
		assertTrue(level.particles.contains(ParticleTypes.END_ROD));
		level.tick();
		for (ServerPlayer reached : new ServerPlayer[] { player, near }) {
			assertEquals(1, reached.getEffect(MobEffects.SPEED).getAmplifier());
			assertEquals(0, reached.getEffect(MobEffects.STRENGTH).getAmplifier());
		}
		assertEquals(240, player.getEffect(MobEffects.SPEED).getDuration());
		assertFalse(far.hasEffect(MobEffects.SPEED));
		assertSame(player, beacon.getVehicle());
	}
}
