/*
 * Tests the smoking goat horn, which counts uses in the custom data int "smoke_uses" out of 10.
 * toot() starts a use from whatever is in the main hand and ticks up to 40 times until it ends,
 * and lastActionBar reads the newest action-bar message. A first use adds 2 absorption, Hunger and
 * Weakness to the user and hurts, poisons and slows the player in front. The eighth use adds
 * Nausea, the ninth Poison, and the tenth turns the stack into a plain goat horn. A use while
 * holding 20 absorption fails and kills the user.
 */
package net.mcreator.emo.item;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.emo.init.EmoModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GoathormsmokeItemTest {
	ServerLevel level;
	ServerPlayer player, victim;
	ItemStack horn;

	@BeforeAll
	static void load() { ModLoader.load(); }

	@BeforeEach
	void setUp() {
		level = new MinecraftServer().overworld();
		victim = new ServerPlayer(level);
		victim.setPos(0, 0, 3); // in the cloud in front of the user, who looks along +Z
		level.addFreshEntity(victim);
		player = new ServerPlayer(level);
		level.addFreshEntity(player);
		horn = new ItemStack(EmoModItems.GOATHORMSMOKE.get());
		player.setItemInHand(InteractionHand.MAIN_HAND, horn);
	}

	private InteractionResult toot() {
		// Reads the main hand on each call because the tenth use swaps the stack for a goat horn.
		InteractionResult result = player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
		for (int i = 0; i < 40 && player.isUsingItem(); i++) level.tick();
		return result;
	}

	private String lastActionBar() { return level.actionBar.get(level.actionBar.size() - 1).getString(); }

	@Test
	void finishedUseCountsAddsTwoAbsorptionAndHurtsAndPoisonsTheCloud() {
		toot();
		assertEquals(1, horn.get(DataComponents.CUSTOM_DATA).copyTag().getIntOr("smoke_uses", 0));
		assertEquals(2.0F, player.getAbsorptionAmount());
		assertTrue(player.hasEffect(MobEffects.HUNGER) && player.hasEffect(MobEffects.WEAKNESS));
		assertFalse(player.hasEffect(MobEffects.NAUSEA) || player.hasEffect(MobEffects.POISON));
		assertEquals("烟枪使用次数: 1/10", lastActionBar());
		// The player in the cloud loses 7 of 20 health.
		assertEquals(13.0F, victim.getHealth());
		assertEquals(1, victim.getEffect(MobEffects.POISON).getAmplifier());
		assertEquals(2, victim.getEffect(MobEffects.SLOWNESS).getAmplifier());
		assertTrue(level.sounds.contains(SoundEvents.LAVA_EXTINGUISH));
		assertTrue(level.particles.contains(ParticleTypes.CAMPFIRE_COSY_SMOKE));
	}

	@Test
	void eighthUseBringsNauseaAndNinthPoison() {
		// Presetting 7 makes this use the eighth and the next one the ninth.
		CustomData.update(DataComponents.CUSTOM_DATA, horn, tag -> tag.putInt("smoke_uses", 7));
		toot();
		assertTrue(player.hasEffect(MobEffects.NAUSEA));
		assertFalse(player.hasEffect(MobEffects.POISON));
		toot();
		assertEquals(0, player.getEffect(MobEffects.POISON).getAmplifier());
	}

	@Test
	void tenthUseTurnsTheStackIntoAGoatHorn() {
		CustomData.update(DataComponents.CUSTOM_DATA, horn, tag -> tag.putInt("smoke_uses", 9));
		toot();
		assertSame(Items.GOAT_HORN, player.getMainHandItem().getItem());
		assertNull(player.getMainHandItem().get(DataComponents.CUSTOM_DATA));
		// The tenth use removes absorption and gives the user the same Poison and Slowness levels
		// the cloud victim gets, plus Blindness.
		assertEquals(0.0F, player.getAbsorptionAmount());
		assertEquals(1, player.getEffect(MobEffects.POISON).getAmplifier());
		assertEquals(2, player.getEffect(MobEffects.SLOWNESS).getAmplifier());
		assertTrue(player.hasEffect(MobEffects.BLINDNESS));
		assertEquals("号角已毁，毒素全面侵入骨髓！", lastActionBar());
	}

	@Test
	void withTwentyAbsorptionTheUseFailsAndKillsTheUser() {
		player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 600, 4));
		// The amount is set after the effect is added, so the user holds exactly 20 absorption
		// when the use starts.
		player.setAbsorptionAmount(20.0F);
		assertInstanceOf(InteractionResult.Fail.class, toot());
		assertFalse(player.isUsingItem());
		assertTrue(player.isDeadOrDying());
		assertEquals("尼古丁过载致死！", lastActionBar());
		// The failed use never writes a use count to the stack.
		assertNull(horn.get(DataComponents.CUSTOM_DATA));
	}
}
