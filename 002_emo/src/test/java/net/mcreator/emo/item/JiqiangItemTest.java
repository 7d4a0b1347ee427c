/*
 * Tests the repeating bow, which keeps firing while held instead of firing on release. The first
 * arrow comes on the seventh tick and then one every two ticks. Each shot spends one arrow and one
 * point of durability, and the bow stops once the ammunition runs out. Creative players fire
 * without spending either. A rank in custom data adds damage and can rise on any shot, up to 3.
 */
package net.mcreator.emo.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.mcreator.emo.init.EmoModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JiqiangItemTest {
	static final AABB WORLD = new AABB(-1000, -1000, -1000, 1000, 1000, 1000);
	ServerLevel level;
	ServerPlayer player;
	ItemStack bow;

	@BeforeAll
	static void load() {
		ModLoader.load();
	}

	@BeforeEach
	void setUp() {
		level = new MinecraftServer().overworld();
		player = new ServerPlayer(level);
		level.addFreshEntity(player);
		bow = new ItemStack(EmoModItems.JIQIANG.get());
		player.setItemInHand(InteractionHand.MAIN_HAND, bow);
	}

	InteractionResult use() {
		return player.gameMode.useItem(player, level, bow, InteractionHand.MAIN_HAND);
	}

	List<Arrow> arrows() {
		return level.getEntitiesOfClass(Arrow.class, WORLD);
	}

	void ticks(int n) {
		for (int i = 0; i < n; i++)
			level.tick();
	}

	int rank() {
		return bow.get(DataComponents.CUSTOM_DATA).copyTag().getInt("rank").orElse(0);
	}

	@Test
	void heldItFiresEveryTwoTicksFromTheSixthUntilTheArrowsRunOut() {
		ItemStack ammo = new ItemStack(Items.ARROW, 5);
		player.getInventory().setItem(3, ammo);
		assertEquals(InteractionResult.SUCCESS, use());
		// Nothing has fired after 6 ticks; the first arrow appears on tick 7 and the second on
		// tick 9.
		ticks(6);
		assertEquals(0, arrows().size());
		ticks(1);
		assertEquals(1, arrows().size());
		ticks(2);
		assertEquals(2, arrows().size());
		// After two shots, 5 - 2 = 3 arrows remain and the bow has taken 2 damage.
		assertEquals(3, ammo.getCount());
		assertEquals(2, bow.getDamageValue());
		// Twenty more ticks cover the three remaining shots; once the ammunition is gone, the use
		// stops on its own.
		ticks(20);
		assertEquals(5, arrows().size());
		assertTrue(ammo.isEmpty());
		assertEquals(5, bow.getDamageValue());
		assertFalse(player.isUsingItem());
	}

	@Test
	void withoutArrowsUseFailsUnlessCreativeWhichSpendsNothing() {
		// With no arrows and no creative mode, use fails and nothing is held.
		assertEquals(InteractionResult.FAIL, use());
		assertFalse(player.isUsingItem());

		player.getAbilities().instabuild = true;
		assertEquals(InteractionResult.SUCCESS, use());
		// Nine ticks fit two shots, on ticks 7 and 9, and creative mode costs no durability.
		ticks(9);
		assertEquals(2, arrows().size());
		assertEquals(0, bow.getDamageValue());
	}

	@Test
	void rankAddsDamageAndRisesNoHigherThanThree() {
		// Rank 2 gives a base damage of 4.0 and rank 3 gives 5.0: a base of 2 plus one per rank.
		CompoundTag tag = new CompoundTag();
		tag.putInt("rank", 2);
		bow.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
		player.getAbilities().instabuild = true;
		use();
		ticks(7);
		assertEquals(4.0, arrows().get(0).getBaseDamage());
		// Each shot raises the rank with chance 1%: 3000 shots leave it unraised with odds 1e-13.
		for (int shot = 0; shot < 3000; shot++) {
			// Arrows are discarded before each two-tick step, so arrows().get(0) is always the
			// newest shot.
			arrows().forEach(Entity::discard);
			ticks(2);
		}
		assertEquals(3, rank());
		// Only one action bar message over all the shots, because the rank rose once, from 2 to 3,
		// and no further.
		assertEquals(1, level.actionBar.size());
		arrows().forEach(Entity::discard);
		ticks(2);
		assertEquals(5.0, arrows().get(0).getBaseDamage());
	}
}
