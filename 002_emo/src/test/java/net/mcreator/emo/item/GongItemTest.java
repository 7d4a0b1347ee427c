/*
 * Exercises the Gong bow family on an in-memory server. Each test builds a fresh level and
 * shooter, gives the held bow a custom-data tag with a rank and an awakening end time, and drives
 * use and release through the player's game mode. It then counts arrows, ammunition, cooldowns,
 * rank and side effects after a set number of level ticks. The use helper rewrites the tag after
 * every use, so each test decides whether an awakening is open. shootAt sets up one creative
 * volley at a sturdy target to check each bow's hit effect.
 */
package net.mcreator.emo.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.mcreator.emo.init.EmoModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GongItemTest {
	/**
	 * Box spanning 2000 blocks on each axis, used to count every arrow or bolt in the test world
	 * wherever it flew.
	 */
	static final AABB WORLD = new AABB(-1000, -1000, -1000, 1000, 1000, 1000);
	ServerLevel level;
	/**
	 * The shooter is added to the level in setUp, but the target is only added when shootAt runs.
	 */
	ServerPlayer player, target;

	@BeforeAll
	static void load() {
		// Loads the mod once for the class so the EmoModItems entries resolve before any test
		// builds a stack.
		ModLoader.load();
	}

	@BeforeEach
	void setUp() {
		// A new server per test keeps sounds, action bar messages and entities from carrying over;
		// the looping tests call setUp again for the same reason.
		level = new MinecraftServer().overworld();
		player = new ServerPlayer(level);
		target = new ServerPlayer(level);
		level.addFreshEntity(player);
	}

	/**
	 * Puts a new stack of the given bow in the main hand with the rank set and ultEndTime 0, so no
	 * awakening is open at the start. It returns the stack the player actually holds, so later tag
	 * reads see the item's own changes.
	 */
	ItemStack hold(Item item, int rank) {
		ItemStack bow = new ItemStack(item);
		bow.set(DataComponents.CUSTOM_DATA, CustomData.of(tag(rank, 0)));
		player.setItemInHand(InteractionHand.MAIN_HAND, bow);
		return bow;
	}

	static CompoundTag tag(int rank, long ultEndTime) {
		CompoundTag tag = new CompoundTag();
		tag.putInt("rank", rank);
		tag.putLong("ultEndTime", ultEndTime);
		return tag;
	}

	// use() opens an awakening at random; each test then sets whether one is open.
	InteractionResult use(ItemStack bow, boolean awakened) {
		InteractionResult result = player.gameMode.useItem(player, level, bow, InteractionHand.MAIN_HAND);
		// Rank is read back from the stack so any rank change made during useItem is kept.
		// ultEndTime is set 60 ticks past the current game time when awakened, else 0; at game
		// time 100 an awakened use leaves 160.
		bow.set(DataComponents.CUSTOM_DATA, CustomData.of(tag(rank(bow), awakened ? level.getGameTime() + 60 : 0)));
		return result;
	}

	static int rank(ItemStack bow) {
		// A stack whose tag has no rank reads as 0.
		return bow.get(DataComponents.CUSTOM_DATA).copyTag().getInt("rank").orElse(0);
	}

	static long ultEndTime(ItemStack bow) {
		// Unlike rank, a missing ultEndTime throws, so a test that reads it also checks that the
		// bow wrote the key back.
		return bow.get(DataComponents.CUSTOM_DATA).copyTag().getLong("ultEndTime").orElseThrow();
	}

	static List<Item> allBows() {
		// The base bow followed by its five variants, for tests that must hold for every bow.
		return List.of(EmoModItems.GONG.get(), EmoModItems.GONG_1.get(), EmoModItems.GONG_2.get(), EmoModItems.GONG_3.get(), EmoModItems.GONG_4.get(), EmoModItems.GONG_5.get());
	}

	int arrows() {
		return level.getEntitiesOfClass(Arrow.class, WORLD).size();
	}

	void ticks(int n) {
		for (int i = 0; i < n; i++)
			level.tick();
	}

	void tickUntil(BooleanSupplier done) {
		// Ticks at most 60 times and stops as soon as the condition holds, then fails if it still
		// does not hold.
		for (int i = 0; i < 60 && !done.getAsBoolean(); i++)
			level.tick();
		assertTrue(done.getAsBoolean());
	}

	@Test
	void chargedShotFiresOnePlusRankArrowsForOneArrowThenCoolsDown() {
		// Rank 2 with one stack of two arrows in slot 5: the charged shot should put 1 + 2 = 3
		// arrows in the world but spend only one.
		ItemStack bow = hold(EmoModItems.GONG.get(), 2);
		ItemStack ammo = new ItemStack(Items.ARROW, 2);
		player.getInventory().setItem(5, ammo);
		assertEquals(InteractionResult.SUCCESS, use(bow, false));
		// After 20 ticks nothing has fired and the use is still running; the shot comes on the
		// 21st tick.
		ticks(20);
		assertEquals(0, arrows());
		assertTrue(player.isUsingItem());
		ticks(1);
		assertEquals(3, arrows());
		assertEquals(1, ammo.getCount());
		assertTrue(level.sounds.contains(SoundEvents.ARROW_SHOOT));
		assertFalse(player.isUsingItem());
		assertTrue(player.getCooldowns().isOnCooldown(bow));
		// The cooldown set by the shot is over within four more ticks.
		ticks(4);
		assertFalse(player.getCooldowns().isOnCooldown(bow));
	}

	@Test
	void withoutArrowsOnlyCreativeShoots() {
		// Rank 0 with no arrows anywhere: 40 ticks of charging fire nothing, and the use stays
		// open until released.
		ItemStack bow = hold(EmoModItems.GONG.get(), 0);
		use(bow, false);
		ticks(40);
		assertEquals(0, arrows());
		assertTrue(player.isUsingItem());
		player.releaseUsingItem();

		// In creative mode the same bow fires its single rank-0 arrow on the 21st tick without
		// ammunition.
		player.getAbilities().instabuild = true;
		use(bow, false);
		ticks(21);
		assertEquals(1, arrows());
	}

	@Test
	void awakeningBarrageThenReleaseRaisesRankUpToFive() {
		// Rank 4 with an awakening open: ten ticks of barrage give 30 arrows, three per tick.
		// Releasing then raises the rank to 5, closes the awakening and posts an action bar
		// message.
		ItemStack bow = hold(EmoModItems.GONG.get(), 4);
		use(bow, true);
		ticks(10);
		assertEquals(30, arrows());
		player.releaseUsingItem();
		assertEquals(5, rank(bow));
		assertEquals(0L, ultEndTime(bow));
		assertFalse(level.actionBar.isEmpty());

		// A second awakened release at rank 5 leaves the rank at its cap.
		use(bow, true);
		player.releaseUsingItem();
		assertEquals(5, rank(bow));
	}

	// Gong1..Gong5 each carry their own copy of the rules above; Gong5 shoots 3 + rank, every tick when awake, and caps at 10.
	@Test
	void gong1To5KeepTheAmmoVolleyBarrageAndRankRules() {
		for (Item item : List.of(EmoModItems.GONG_1.get(), EmoModItems.GONG_2.get(), EmoModItems.GONG_3.get(), EmoModItems.GONG_4.get(), EmoModItems.GONG_5.get())) {
			// Each bow starts one below its cap, so a single release reaches the cap; GONG_5 caps
			// at 10, the others at 5.
			int cap = item == EmoModItems.GONG_5.get() ? 10 : 5;
			setUp();
			ItemStack bow = hold(item, cap - 1);
			// The first pass has no ammunition, so 25 ticks of charging fire nothing.
			use(bow, false);
			ticks(25);
			assertEquals(0, arrows(), item + " without ammo");
			player.releaseUsingItem();
			ItemStack ammo = new ItemStack(Items.ARROW, 2);
			player.getInventory().setItem(5, ammo);
			use(bow, false);
			ticks(21);
			// Expected volley is 1 + rank for the first four bows and 3 + rank for GONG_5: rank 4
			// gives 5 arrows, rank 9 gives 12.
			assertEquals((cap == 10 ? 3 : 1) + cap - 1, arrows(), item.toString());
			assertEquals(1, ammo.getCount());
			ticks(12);
			// Waits 12 ticks, then takes the arrow count as the base for the barrage check.
			int shot = arrows();
			// Two awakened ticks add 6 arrows for the bows that shoot 3 per tick and 12 for
			// GONG_5, which shoots 6 per tick.
			use(bow, true);
			ticks(2);
			assertEquals(shot + (cap == 10 ? 12 : 6), arrows(), item + " barrage");
			player.releaseUsingItem();
			assertEquals(cap, rank(bow), item.toString());
			use(bow, true);
			player.releaseUsingItem();
			assertEquals(cap, rank(bow), item.toString());
		}
	}

	// Holding on through the awakening until the charged shot fires by itself ends the use as a release does.
	@Test
	void heldThroughTheAwakeningUntilTheShotFiresTheRankStillRises() {
		// Every bow at rank 0 with arrows: the loop ticks up to 100 times until the use ends by
		// itself. The rank must still rise to 1, and the awakening must be closed.
		for (Item item : allBows()) {
			setUp();
			ItemStack bow = hold(item, 0);
			player.getInventory().setItem(5, new ItemStack(Items.ARROW, 2));
			use(bow, true);
			for (int i = 0; i < 100 && player.isUsingItem(); i++)
				level.tick();
			assertFalse(player.isUsingItem(), item.toString());
			assertEquals(1, rank(bow), item.toString());
			assertEquals(0L, ultEndTime(bow), item.toString());
		}
	}

	@Test
	void tooltipsShowTheRank() {
		for (Item item : allBows()) {
			List<Component> lines = new ArrayList<>();
			// Collects the tooltip of a rank-3 bow; any line containing ": 3" passes, so the label
			// text before the number is not checked.
			item.appendHoverText(hold(item, 3), Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, lines::add, TooltipFlag.NORMAL);
			assertTrue(lines.stream().anyMatch(line -> line.getString().contains(": 3")), item.toString());
		}
	}

	// A creative player 6 blocks from a sturdy target shoots one charged volley from the bow.
	void shootAt(Item item, BooleanSupplier hit) {
		// Six blocks along z from the shooter at the origin, with 1000 health so one hit cannot
		// kill it and the later checks can see its effects.
		target.setPos(0, 0, 6);
		target.getAttribute(Attributes.MAX_HEALTH).setBaseValue(1000);
		target.setHealth(1000);
		level.addFreshEntity(target);
		player.getAbilities().instabuild = true;
		// Rank 0, so a single arrow flies; instabuild lets it fire without ammunition.
		use(hold(item, 0), false);
		tickUntil(hit);
	}

	@Test
	void gong1SetsTheTargetOnFire() {
		shootAt(EmoModItems.GONG_1.get(), () -> target.getRemainingFireTicks() > 0);
		// Fire alone does not pass; the arrow must also have dealt damage.
		assertTrue(target.getHealth() < 1000);
	}

	@Test
	void gong2SlowsTheTarget() {
		shootAt(EmoModItems.GONG_2.get(), () -> target.hasEffect(MobEffects.SLOWNESS));
		// The slowness must be at amplifier 3 or more, not merely present.
		assertTrue(target.getEffect(MobEffects.SLOWNESS).getAmplifier() >= 3);
	}

	@Test
	void gong3WitherRisesOneLevel() {
		// Wither starts at amplifier 1, and the GONG_3 hit must raise it to 2. Since the wait
		// condition is slowness, this bow must also apply slowness.
		target.addEffect(new MobEffectInstance(MobEffects.WITHER, 200, 1));
		shootAt(EmoModItems.GONG_3.get(), () -> target.hasEffect(MobEffects.SLOWNESS));
		assertEquals(2, target.getEffect(MobEffects.WITHER).getAmplifier());
		assertTrue(level.sounds.contains(SoundEvents.WITHER_HURT));
	}

	@Test
	void gong4NauseatesAndKnocksAway() {
		shootAt(EmoModItems.GONG_4.get(), () -> target.hasEffect(MobEffects.NAUSEA));
		// The knockback is exact: 1.5 along +z, away from the shooter, and 0.4 upward.
		assertEquals(1.5, target.getDeltaMovement().z, 1e-6);
		assertEquals(0.4, target.getDeltaMovement().y, 1e-6);
	}

	@Test
	void gong5StrikesLightningOnEveryoneAroundTheTargetButTheShooter() {
		// A bystander 10 blocks from the target along x must be struck and killed, while the
		// shooter keeps full health of 20.
		ServerPlayer bystander = new ServerPlayer(level);
		bystander.setPos(10, 0, 6);
		level.addFreshEntity(bystander);
		shootAt(EmoModItems.GONG_5.get(), () -> !level.getEntitiesOfClass(LightningBolt.class, WORLD).isEmpty());
		assertTrue(bystander.isDeadOrDying());
		assertEquals(20.0F, player.getHealth());
		// At least one bolt must lie within a block of the bystander's bounding box.
		assertFalse(level.getEntitiesOfClass(LightningBolt.class, bystander.getBoundingBox().inflate(1)).isEmpty());
	}
}
