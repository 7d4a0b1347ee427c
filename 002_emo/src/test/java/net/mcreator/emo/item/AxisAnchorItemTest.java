/*
 * Tests the axis anchor, thrown as a trident by a player standing on a stone block at the origin,
 * with a second player as target. throwIt uses the item, requires success, and returns the trident
 * found next to the thrower. One test throws straight down and checks the in-flight pull, smash
 * damage that grows with the drop and the push outward. The other test hits a wall near launch
 * height and checks that there is no smash and that a creative thrower keeps the item.
 */
package net.mcreator.emo.item;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.emo.init.EmoModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AxisAnchorItemTest {
	ServerLevel level;
	ServerPlayer thrower, victim;
	ItemStack anchor;

	@BeforeAll
	static void load() { ModLoader.load(); }

	@BeforeEach
	void setUp() {
		level = new MinecraftServer().overworld();
		level.setBlock(new BlockPos(0, 0, 0), Blocks.STONE.defaultBlockState(), 3);
		thrower = new ServerPlayer(level);
		thrower.setPos(0.5, 1, 0.5); // standing on the stone
		level.addFreshEntity(thrower);
		victim = new ServerPlayer(level);
		level.addFreshEntity(victim);
		anchor = new ItemStack(EmoModItems.AXIS_ANCHOR.get());
		thrower.setItemInHand(InteractionHand.MAIN_HAND, anchor);
	}

	private ThrownTrident throwIt() {
		assertInstanceOf(InteractionResult.Success.class, thrower.gameMode.useItem(thrower, level, anchor, InteractionHand.MAIN_HAND));
		// get(0) fails if the use succeeded but spawned no trident within one block of the
		// thrower.
		return level.getEntitiesOfClass(ThrownTrident.class, thrower.getBoundingBox().inflate(1)).get(0);
	}

	@Test
	void thrownDownItPullsInFlightAndSmashesWithinFiveBlocksSparingTheThrower() {
		victim.setPos(3.5, 1, 0.5);
		thrower.setXRot(90.0F); // straight down
		ThrownTrident trident = throwIt();
		double startY = trident.getY();
		assertTrue(anchor.isEmpty());
		level.tick();
		// After one tick the victim three blocks away already has Slowness at amplifier 25 but has
		// taken no damage.
		assertEquals(25, victim.getEffect(MobEffects.SLOWNESS).getAmplifier());
		assertEquals(20.0F, victim.getHealth());
		// Ticks at most five more times, stopping as soon as the ground-smash sound has played.
		for (int i = 0; i < 5 && !level.sounds.contains(SoundEvents.MACE_SMASH_GROUND); i++) level.tick();
		double drop = startY - trident.getY();
		assertTrue(drop > 1.0);
		// Damage is 10 plus 5 per block dropped. A drop of 1.5 blocks deals 17.5 and leaves 2.5
		// health.
		assertEquals(20.0F - (float) (10.0 + drop * 5.0), victim.getHealth(), 1.0E-4F);
		assertTrue(victim.getDeltaMovement().x > 1.0, "pushed out, not pulled down again");
		assertEquals(20.0F, thrower.getHealth());
	}

	@Test
	void aHitNearLaunchHeightDoesNotSmashAndCreativeKeepsTheItem() {
		level.setBlock(new BlockPos(0, 2, 3), Blocks.STONE.defaultBlockState(), 3); // a wall at eye height ahead
		victim.setPos(1.5, 1, 3.5);
		thrower.getAbilities().instabuild = true;
		ThrownTrident trident = throwIt();
		assertEquals(1, anchor.getCount());
		for (int i = 0; i < 6; i++) level.tick();
		// The wall block at z 3 spans z 3 to 4, so a trident between 2.5 and 4 has stopped at it.
		assertTrue(trident.getZ() > 2.5 && trident.getZ() < 4.0, "stuck in the wall");
		assertFalse(level.sounds.contains(SoundEvents.MACE_SMASH_GROUND));
		assertEquals(20.0F, victim.getHealth());
	}
}
