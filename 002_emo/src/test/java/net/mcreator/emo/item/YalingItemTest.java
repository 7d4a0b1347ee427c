/*
 * Drives the dumbbell item through server ticks and uses, checking the training, strain and
 * adaptation counts it keeps in the stack's custom data. Each test gets a new overworld and a
 * player at the centre of block (0, 64, 0) holding a fresh dumbbell; put writes a tag value to
 * skip ahead, and tag reads one back.
 */
package net.mcreator.emo.item;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.emo.init.EmoModEntities;
import net.mcreator.emo.init.EmoModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class YalingItemTest {
	ServerLevel level;
	ServerPlayer player;
	ItemStack dumbbell;

	@BeforeAll
	static void load() {
		// Loads the mod registries once, before setUp calls YALING.get().
		ModLoader.load();
	}

	@BeforeEach
	void setUp() {
		level = new MinecraftServer().overworld();
		player = new ServerPlayer(level);
		player.setPos(0.5, 64, 0.5);
		level.addFreshEntity(player);
		dumbbell = new ItemStack(EmoModItems.YALING.get());
		player.setItemInHand(InteractionHand.MAIN_HAND, dumbbell);
	}

	int tag(ItemStack stack, String key) {
		// A missing custom-data component falls back to EMPTY, and an absent key gives 0.
		return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getInt(key).orElse(0);
	}

	void put(ItemStack stack, String key, int value) {
		CustomData.update(DataComponents.CUSTOM_DATA, stack, t -> t.putInt(key, value));
	}

	InteractionResult use() {
		return player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
	}

	@Test
	void useTrainsAndRaisesAdaptationAtEachHundred() {
		use();
		// One use adds 50 training and 120 strain; the second use, which brings training to 100,
		// is where adaptation 1 is expected.
		assertEquals(50, tag(dumbbell, "training"));
		assertEquals(120, tag(dumbbell, "strain"));
		assertEquals(0, tag(dumbbell, "adaptation"));
		use();
		assertEquals(1, tag(dumbbell, "adaptation"));
	}

	@Test
	void heldStrainOverloadsThenUseIsRefused() {
		level.tick();
		assertEquals(8, tag(dumbbell, "strain"));
		assertEquals(1, tag(dumbbell, "training"));
		// From 2995, one more held tick of 8 reaches 3003, where the dumbbell is expected to leave
		// the hand and weakness with amplifier 4 to apply.
		put(dumbbell, "strain", 2995);
		level.tick();
		assertTrue(player.getMainHandItem().isEmpty());
		assertEquals(4, player.getEffect(MobEffects.WEAKNESS).getAmplifier());
		assertEquals(1, level.getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().inflate(3)).size());
		ItemStack fresh = new ItemStack(EmoModItems.YALING.get());
		player.setItemInHand(InteractionHand.MAIN_HAND, fresh);
		// The fresh stack has no tags, so the refusal comes from state left on the player.
		assertInstanceOf(InteractionResult.Fail.class, use());
		assertEquals(0, tag(fresh, "training"));
	}

	@Test
	void adaptationGivesModifiersAndRestRelievesStrain() {
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		player.getInventory().setItem(9, dumbbell);
		put(dumbbell, "adaptation", 10);
		put(dumbbell, "strain", 500);
		level.tick();
		assertEquals(24, player.getMaxHealth());
		assertEquals(2, player.getAttributeValue(Attributes.ATTACK_DAMAGE));
		for (int i = 1; i < 10; i++) level.tick();
		// Ten ticks carried in slot 9 took strain from 500 to 300, which is 20 a tick if the drop
		// is even.
		assertEquals(300, tag(dumbbell, "strain"));
		put(dumbbell, "adaptation", 4);
		level.tick();
		// Max health is worked out again on a later tick, not kept from adaptation 10.
		assertEquals(20, player.getMaxHealth());
	}

	@Test
	void fallingDumbbellHurtsWhatItLandsOnButSparesTheThrower() {
		level.setBlock(new BlockPos(3, 63, 0), Blocks.STONE.defaultBlockState(), 3);
		LivingEntity mob = EmoModEntities.MINECAR.get().create(level, EntitySpawnReason.MOB_SUMMONED);
		mob.setPos(3.5, 64, 0.5);
		level.addFreshEntity(mob);
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		player.setPos(3.5, 64, 0.5);
		ItemEntity thrown = new ItemEntity(level, 3.5, 65.5, 0.5, dumbbell, 0, -0.5, 0);
		thrown.setThrower(player);
		thrown.tickCount = 10;
		level.addFreshEntity(thrown);
		level.tick();
		// The mob is expected at 16 health while the thrower on the same spot keeps 20, and the
		// downward 0.5 turns into an upward 0.5.
		assertEquals(16, mob.getHealth());
		assertEquals(20, player.getHealth());
		assertEquals(0.5, thrown.getDeltaMovement().y);
	}
}
