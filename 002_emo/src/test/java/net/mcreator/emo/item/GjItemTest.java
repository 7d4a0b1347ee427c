/*
 * Tests the gj item in three roles. setUp lays a stone row at y −1 from x −2 to 7 and adds a
 * victim with 100 max health. playerAt and dropAt put a player or a dropped gj on that row at z
 * 0.5. A melee hit takes half of the victim's health and drives it down. A dropped gj lying still
 * hurts and shoves what touches it. Batted by a swing, it flies and smashes.
 */
package net.mcreator.emo.item;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.emo.init.EmoModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GjItemTest {
	ServerLevel level;
	ServerPlayer victim;

	@BeforeAll
	static void load() { ModLoader.load(); }

	@BeforeEach
	void setUp() {
		level = new MinecraftServer().overworld();
		for (int x = -2; x < 8; x++) level.setBlock(new BlockPos(x, -1, 0), Blocks.STONE.defaultBlockState(), 3);
		victim = new ServerPlayer(level);
		victim.getAttribute(Attributes.MAX_HEALTH).setBaseValue(100.0);
		victim.setHealth(100.0F);
		level.addFreshEntity(victim);
	}

	private ServerPlayer playerAt(double x) {
		ServerPlayer player = new ServerPlayer(level);
		player.setPos(x, 0, 0.5);
		level.addFreshEntity(player);
		return player;
	}

	private ItemEntity dropAt(double x) {
		ItemEntity dropped = new ItemEntity(level, x, 0, 0.5, new ItemStack(EmoModItems.GJ.get()), 0, 0, 0);
		level.addFreshEntity(dropped);
		return dropped;
	}

	@Test
	void meleeHitDeals50DrivesTheTargetDownAndCostsOneDurability() {
		ServerPlayer attacker = playerAt(-1);
		victim.setPos(0.5, 0, 0.5);
		ItemStack gj = new ItemStack(EmoModItems.GJ.get());
		attacker.setItemInHand(InteractionHand.MAIN_HAND, gj);
		attacker.attack(victim);
		assertEquals(50.0F, victim.getHealth());
		// The victim at y 0 is pushed 0.7 down into the stone row and given a downward speed of 3.
		assertEquals(-0.7, victim.getY(), 1.0E-9);
		assertEquals(new Vec3(0, -3.0, 0), victim.getDeltaMovement());
		assertEquals(1, gj.getDamageValue());
		// The hit must play the anvil landing sound and spawn POOF particles.
		assertTrue(level.sounds.contains(SoundEvents.ANVIL_LAND) && level.particles.contains(ParticleTypes.POOF));
	}

	@Test
	void lyingStillItHurtsAndPushesAwayWhatTouchesIt() {
		victim.setPos(1.5, 0, 0.5);
		dropAt(0.5);
		level.tick();
		level.tick(); // contact is checked on even ticks
		// Touching the still item costs 4 of 100 health and pushes the victim by 1.8 along +X and
		// 0.5 up.
		assertEquals(96.0F, victim.getHealth());
		assertEquals(1.8, victim.getDeltaMovement().x, 1.0E-9);
		assertEquals(0.5, victim.getDeltaMovement().y, 1.0E-9);
	}

	@Test
	void aSwingWithinTwoBlocksBatsItAwayAndMovingFastItSmashesWhatItTouches() {
		victim.setPos(3.5, 0, 0.5);
		ServerPlayer batter = playerAt(-0.5);
		batter.setYRot(-90.0F); // looking along +X
		ItemEntity dropped = dropAt(0.5);
		dropped.setThrower(batter);
		level.tick();
		// The victim stands 3 blocks from the still item, too far to be touched.
		assertEquals(100.0F, victim.getHealth(), "out of reach while still");
		batter.swing(InteractionHand.MAIN_HAND);
		// Ticks at most six times after the swing, stopping at the first tick the victim loses
		// health.
		for (int i = 0; i < 6 && victim.getHealth() == 100.0F; i++) level.tick();
		assertTrue(level.sounds.contains(SoundEvents.PLAYER_ATTACK_CRIT));
		assertEquals(50.0F, victim.getHealth());
		assertEquals(20.0F, batter.getHealth(), "the thrower is never hit");
		assertTrue(dropped.getX() > 1.5, "batted along +X");
	}
}
