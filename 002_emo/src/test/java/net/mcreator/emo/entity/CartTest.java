/*
 * Exercises HeavyMinecartEntity and the MINECAR mob as rail carts in a fresh overworld. placeCart
 * runs before each test. It lays a plain rail at RAIL and puts a player at (10, 64, 10) holding
 * the heavy-minecart item. It uses that item on the rail and keeps the first HeavyMinecartEntity
 * found near the player. The tests then tick the level and check the iron or gold model block
 * riding the cart, that the rail survives, snapping to the rail centre, friction, pushing, seating
 * and what removal takes with it.
 */
package net.mcreator.emo.entity;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.emo.init.EmoModEntities;
import net.mcreator.emo.init.EmoModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CartTest {
	static final BlockPos RAIL = new BlockPos(0, 64, 0);
	ServerLevel level;
	ServerPlayer player;
	HeavyMinecartEntity cart;

	@BeforeAll
	static void load() {
		ModLoader.load();
	}

	@BeforeEach
	void placeCart() {
		level = new MinecraftServer().overworld();
		level.setBlock(RAIL, Blocks.RAIL.defaultBlockState(), 3);
		player = new ServerPlayer(level);
		player.setPos(10, 64, 10);
		level.addFreshEntity(player);
		ItemStack egg = new ItemStack(EmoModItems.HEAVY_MINECART.get());
		player.setItemInHand(InteractionHand.MAIN_HAND, egg);
		player.gameMode.useItemOn(player, level, egg, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(RAIL), Direction.UP, RAIL, false));
		// The player's box grown by 20 reaches the rail ten blocks away on both axes. get(0) fails
		// with an IndexOutOfBoundsException if the item spawned no cart.
		cart = level.getEntitiesOfClass(HeavyMinecartEntity.class, player.getBoundingBox().inflate(20)).get(0);
	}

	@Test
	void modelBlockRidesOnceAndTheRailStays() {
		// 601 ticks is just over 30 seconds at 20 ticks a second, so the model must last that long
		// and still be the only one.
		for (int i = 0; i < 601; i++) level.tick();
		assertEquals(Blocks.IRON_BLOCK, ((FallingBlockEntity) cart.getFirstPassenger()).getBlockState().getBlock());
		assertEquals(1, cart.getPassengers().size());
		// Exactly one falling block in range means the cart never spawned a second model during
		// the run.
		assertEquals(1, level.getEntitiesOfClass(FallingBlockEntity.class, player.getBoundingBox().inflate(20)).size());
		assertTrue(level.getBlockState(RAIL).is(Blocks.RAIL));
	}

	// MinecarEntity carries its own copy of the cart code (and of its mends).
	@Test
	void theMinecarTakesItsGoldBlockKeepsItsRailAndSeatsThePlayer() {
		BlockPos rail = new BlockPos(5, 64, 5);
		level.setBlock(rail, Blocks.RAIL.defaultBlockState(), 3);
		Mob minecar = EmoModEntities.MINECAR.get().create(level, EntitySpawnReason.MOB_SUMMONED);
		minecar.setPos(5.2, 64, 5.5);
		minecar.setDeltaMovement(0.3, 0, 0.25);
		level.addFreshEntity(minecar);
		level.tick();
		assertEquals(Blocks.GOLD_BLOCK, ((FallingBlockEntity) minecar.getFirstPassenger()).getBlockState().getBlock());
		assertTrue(level.getBlockState(rail).is(Blocks.RAIL));
		// From x 5.2 with speed (0.3, 0, 0.25), x snaps to the rail centre 5.5 and z advances by
		// 0.25 to 5.75. The z speed then keeps 0.96 of its value.
		assertEquals(new Vec3(5.5, 64, 5.75), minecar.position());
		assertEquals(0.25 * 0.96, minecar.getDeltaMovement().z, 1e-9);
		player.interactOn(minecar, InteractionHand.MAIN_HAND);
		assertSame(minecar, player.getVehicle());
		for (int i = 0; i < 600; i++) level.tick();
		// The model is checked after 600 more ticks with a player seated, so seating must not cost
		// the model.
		assertTrue(minecar.getFirstPassenger() instanceof FallingBlockEntity model && model.isAlive(), "the model outlasts 30 seconds");
		minecar.discard();
		// Discarding the cart must leave its seated player in the world.
		assertFalse(player.isRemoved());
	}

	@Test
	void onAStraightRailItKeepsToTheCentreLineAndSlows() {
		cart.setPos(0.2, 64, 0.5);
		cart.setDeltaMovement(0.3, 0, 0.25);
		level.tick();
		// The rail runs along Z here. The x speed of 0.3 is dropped entirely and x is set to 0.5,
		// while z moves by the full 0.25.
		assertEquals(new Vec3(0.5, 64, 0.75), cart.position());
		assertEquals(0, cart.getDeltaMovement().x);
		assertEquals(0.25 * 0.96, cart.getDeltaMovement().z, 1e-9);
	}

	@Test
	void offRailsItSlowsAndFalls() {
		cart.setPos(5.5, 64, 5.5);
		cart.setDeltaMovement(1, 0, 0);
		level.tick();
		assertEquals(6.0, cart.getX(), 1e-9);
		assertTrue(cart.getY() < 64);
		// Worked: a speed of 1 is halved to 0.5 before moving, so x goes from 5.5 to 6.0. With no
		// rail under it, gravity takes y below 64.
		assertEquals(0.5, cart.getDeltaMovement().x, 1e-9);
	}

	@Test
	void aPlayerPushesItAlongTheRail() {
		level.tick();
		player.setPos(0.5, 64, 0.2);
		level.tick();
		// Standing at z 0.2, just behind the cart on the rail line, the player pushes it toward
		// +Z. The resulting speed is 0.4 times the 0.96 friction, 0.384.
		assertEquals(0.4 * 0.96, cart.getDeltaMovement().z, 1e-9);
		assertTrue(cart.getZ() > 0.5);
	}

	@Test
	void rightClickSeatsThePlayerAndRemovalTakesTheModelAndLetsThePlayerOff() {
		level.tick();
		player.interactOn(cart, InteractionHand.MAIN_HAND);
		assertSame(cart, player.getVehicle());
		Entity model = cart.getFirstPassenger();
		cart.discard();
		// Removing the cart must also remove the model passenger, yet leave the seated player
		// alive and dismounted.
		assertTrue(model.isRemoved());
		assertFalse(player.isRemoved());
		assertNull(player.getVehicle());
	}
}
