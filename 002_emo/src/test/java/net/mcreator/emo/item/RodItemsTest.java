/*
 * Tests three rod items on a stone floor at y 64 spanning x -4 to 30 and z -10 to 10. The heavy
 * rod yanks a mob near its hook or else reels in, and it smashes after a fall. The second heavy
 * rod catches fish when its hook is in water, or strikes what its airborne hook touches. The radar
 * rod sends out a radar that raises a mob from a bubble column. The cast helper moves the hook to
 * where each test wants it to land. The last test keeps ticking the level while the risen mob's
 * work is handed back to the server.
 */
package net.mcreator.emo.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;

import net.mcreator.emo.init.EmoModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BubbleColumnBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RodItemsTest {
	ServerLevel level;
	ServerPlayer player;

	@BeforeAll
	static void load() {
		ModLoader.load();
	}

	@BeforeEach
	void setUp() {
		level = new MinecraftServer().overworld();
		for (int x = -4; x <= 30; x++)
			for (int z = -10; z <= 10; z++)
				level.setBlock(new BlockPos(x, 64, z), Blocks.STONE.defaultBlockState(), 3);
		player = new ServerPlayer(level);
		player.setPos(0.5, 65, 0.5);
		level.addFreshEntity(player);
	}

	<T extends Mob> T mob(EntityType<T> type, double x, double y, double z) {
		// Spawns the mob with the triggered reason, places it at exact coordinates and adds it to
		// the level.
		T mob = type.create(level, EntitySpawnReason.TRIGGERED);
		mob.setPos(x, y, z);
		level.addFreshEntity(mob);
		return mob;
	}

	ItemStack hold(Item item) {
		ItemStack stack = new ItemStack(item);
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		return stack;
	}

	FishingHook cast(ItemStack rod, double x, double y, double z) {
		player.gameMode.useItem(player, level, rod, InteractionHand.MAIN_HAND);
		// After the use, the player's fishing field holds the new hook, which the test then moves.
		FishingHook hook = player.fishing;
		assertNotNull(hook, "the rod casts its hook");
		hook.setPos(x, y, z); // where the hook came down
		return hook;
	}

	@Test
	void heavyRodYanksTheMobNearItsHookElseReelsIn() {
		ItemStack rod = hold(EmoModItems.HEAVYFISH.get());
		// A creeper 8 blocks along z. The second use pulls it toward the player by 8 × 0.1 = 0.8
		// along -z and lifts it by √8 × 0.08 + 0.2, while the hook stays out.
		Creeper creeper = mob(EntityType.CREEPER, 0.5, 65, 8.5);
		FishingHook hook = cast(rod, 0.5, 65.5, 8.5);
		player.gameMode.useItem(player, level, rod, InteractionHand.MAIN_HAND);
		Vec3 pull = creeper.getDeltaMovement();
		assertEquals(0.0, pull.x, 1e-9);
		assertEquals(-0.8, pull.z, 1e-9, "a tenth of the way to the player");
		assertEquals(Math.sqrt(8) * 0.08 + 0.2, pull.y, 1e-9);
		assertSame(hook, player.fishing, "the hook stays out");
		assertTrue(level.sounds.contains(SoundEvents.FISHING_BOBBER_RETRIEVE));

		creeper.discard();
		// With the creeper gone, the same use reels the hook in and removes it.
		player.gameMode.useItem(player, level, rod, InteractionHand.MAIN_HAND);
		assertNull(player.fishing, "nothing near: the rod reels in");
		assertTrue(hook.isRemoved());
	}

	@Test
	void heavyRodSmashesAfterAFallOfMoreThanOneAndAHalfBlocks() {
		ItemStack rod = hold(EmoModItems.HEAVYFISH.get());
		rod.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.DENSITY), 1);
		rod.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.WIND_BURST), 1);
		Creeper target = mob(EntityType.CREEPER, 0.5, 65, 1.5), aside = mob(EntityType.CREEPER, 2.5, 65, 1.5);
		player.setPos(0.5, 67, 0.5);
		// A fall of 1.5 blocks is not enough, so the attack deals only its plain 1 damage.
		player.move(MoverType.SELF, new Vec3(0, -1.5, 0));
		player.attack(target);
		assertEquals(19, target.getHealth(), 1e-4, "a fall of 1.5 is no smash");
		player.move(MoverType.SELF, new Vec3(0, -1, 0)); // lands

		// Clears the target's invulnerability frames so the second hit counts.
		target.invulnerableTime = 0;
		player.setPos(0.5, 70, 0.5);
		// Four one-block moves make a 4-block fall. The hit then deals 1 + 4 × (3 + 1) = 17,
		// leaving 3 of 20. The smash resets the fall distance, bounces the player up at 0.9 and
		// pushes the creeper 2 blocks away without hurting it.
		for (int i = 0; i < 4; i++)
			player.move(MoverType.SELF, new Vec3(0, -1, 0));
		player.attack(target);
		assertEquals(3, target.getHealth(), 1e-4, "1 + 4 blocks × (3 + Density 1), the hit counted once");
		assertEquals(0.0, player.fallDistance);
		assertEquals(0.9, player.getDeltaMovement().y, 1e-9, "bounced up by Wind Burst 1");
		assertTrue(aside.getDeltaMovement().x > 0, "pushed away from the target");
		assertEquals(20, aside.getHealth(), 1e-4);
	}

	@Test
	void carriedSecondRodCatchesFishWhenItsHookIsInWater() {
		ItemStack rod = hold(EmoModItems.HEAVYFISH_2.get());
		// A single water block 6 blocks along z; the hook is placed inside it.
		BlockPos water = new BlockPos(0, 64, 6);
		level.setBlock(water, Blocks.WATER.defaultBlockState(), 3);
		FishingHook hook = cast(rod, 0.5, 64.5, 6.5);
		// One tick drops 1 to 3 fish near the water and removes the hook.
		level.tick();
		List<ItemEntity> catches = level.getEntitiesOfClass(ItemEntity.class, new AABB(water).inflate(2));
		assertTrue(catches.size() >= 1 && catches.size() <= 3, "1-3 catches");
		Set<Item> fish = Set.of(Items.COD, Items.SALMON, Items.TROPICAL_FISH, Items.PUFFERFISH);
		for (ItemEntity c : catches)
			assertTrue(fish.contains(c.getItem().getItem()));
		assertTrue(hook.isRemoved());
		assertNull(player.fishing);
	}

	@Test
	void secondRodHookInTheAirStrikesWhatItTouchesButNotItsHolder() {
		ItemStack rod = hold(EmoModItems.HEAVYFISH_2.get());
		// Breach II against 20 armor: 30 + 0.15 × 20 × 2 = 36 damage, which leaves the enderman's
		// 40 health at 4.
		rod.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.BREACH), 2);
		Mob target = mob(EntityType.ENDERMAN, 0.5, 65, 3.5), aside = mob(EntityType.CREEPER, 2.5, 65, 3.5);
		target.getAttribute(Attributes.ARMOR).setBaseValue(20);
		// The hook is placed in the air between the holder and the enderman.
		FishingHook hook = cast(rod, 0.5, 66, 2.8);
		player.setPos(0.5, 65, 2.0); // the holder is touched too
		level.tick();
		assertEquals(4, target.getHealth(), 1e-4, "10 × 3 with no Density, and Breach 2 adds 0.15 × armor 20 × 2");
		assertEquals(20, player.getHealth(), 1e-4);
		assertEquals(20, aside.getHealth(), 1e-4);
		assertTrue(aside.getDeltaMovement().x > 0);
		assertTrue(hook.isRemoved());
		assertNull(player.fishing);
	}

	@Test
	void fisherRadarRaisesAMobFromABubbleColumnThatActsOnOthersAndLeaves() throws InterruptedException {
		// A 3 by 3 stone wall at x 20, from y 65 to 67, for the radar to strike.
		for (int y = 65; y <= 67; y++)
			for (int z = -1; z <= 1; z++)
				level.setBlock(new BlockPos(20, y, z), Blocks.STONE.defaultBlockState(), 3);
		// The victim stands just in front of the wall, near where the mob rises.
		ServerPlayer caster = player, victim = new ServerPlayer(level);
		caster.setPos(12.5, 65, 0.5);
		caster.setYRot(-90); // looking along +x at the wall
		victim.setPos(19.5, 65, 1.5);
		level.addFreshEntity(victim);
		ItemStack fisher = hold(EmoModItems.FISHER.get());
		assertTrue(caster.gameMode.useItem(caster, level, fisher, InteractionHand.MAIN_HAND).consumesAction());
		FishingHook hook = caster.fishing;
		level.tick();
		assertTrue(hook.isAlive(), "the hook flies alongside the radar");
		Mob risen = null;
		// Ticks up to 20 times until a mob shows up in the box around the wall.
		for (int i = 0; i < 20 && risen == null; i++) {
			level.tick();
			risen = level.getEntitiesOfClass(Mob.class, new AABB(19, 60, -1, 21, 70, 2)).stream().findFirst().orElse(null);
		}
		assertNotNull(risen, "the radar struck the wall and a mob came up");
		assertTrue(hook.isRemoved(), "and the hook went with it");
		// With no tick for 200 ms, the particle count must not change, so the mob's thread adds no
		// particles by itself.
		int particles = level.particles.size();
		Thread.sleep(200);
		assertEquals(particles, level.particles.size(), "the mob's thread hands its particles to the server");
		// Checks the block 2.5 above the risen mob at x 19.5 for the bubble column.
		BlockPos column = BlockPos.containing(19.5, risen.getY() + 2.5, risen.getZ());
		assertTrue(level.getBlockState(column).is(Blocks.BUBBLE_COLUMN));
		assertFalse(level.getBlockState(column).getValue(BubbleColumnBlock.DRAG_DOWN), "an upward column");
		assertTrue(risen.isInvulnerable() && risen.isNoAi());
		// Keeps ticking, with 5 ms sleeps, for up to a minute until the mob is removed and its
		// column is air, then runs 30 more ticks.
		long end = System.currentTimeMillis() + 60_000;
		while (!(risen.isRemoved() && level.getBlockState(column).isAir()) && System.currentTimeMillis() < end) {
			level.tick(); // runs what the mob's thread hands to the server
			Thread.sleep(5);
		}
		for (int i = 0; i < 30; i++)
			level.tick();
		assertTrue(risen.isRemoved(), "the mob leaves");
		assertTrue(level.getBlockState(column).isAir(), "and so does its column");
		assertTrue(victim.getHealth() < 20, risen.getType() + " acted on the living near it");
		if (!(risen instanceof Creeper))
			assertEquals(20, caster.getHealth(), 1e-4, risen.getType() + " spared the caster");
	}
}
