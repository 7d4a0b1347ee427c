/*
 * Tests the heavy apple, whose HeavyMass value on the stack grows from fall and explosion damage
 * taken by its carrier. Eating it gives the player a timed body mass, and at high mass a held
 * apple acts on entities around its holder. The body mass and its tick countdown live in the
 * player's persistent data. Eating keeps the apple in hand but zeroes its mass.
 */
package net.mcreator.emo.item;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.emo.init.EmoModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HeavyappleItemTest {
	ServerLevel level;
	ServerPlayer player;

	@BeforeAll
	static void load() {
		ModLoader.load();
	}

	@BeforeEach
	void setUp() {
		level = new MinecraftServer().overworld();
		// Spawns at block center, one block above the y 64 stone pad used by the fall test.
		player = spawn(0.5, 65, 0.5);
	}

	ServerPlayer spawn(double x, double y, double z) {
		ServerPlayer p = new ServerPlayer(level);
		p.setPos(x, y, z);
		level.addFreshEntity(p);
		return p;
	}

	ItemStack apple(int mass) {
		ItemStack stack = new ItemStack(EmoModItems.HEAVYAPPLE.get());
		// Writes the mass under HeavyMass in the stack's custom data.
		CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt("HeavyMass", mass));
		return stack;
	}

	static int mass(ItemStack stack) {
		// A stack with no custom data, or no HeavyMass key, reads as 0.
		return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getInt("HeavyMass").orElse(0);
	}

	static boolean said(java.util.List<Component> lines, String part) {
		return lines.stream().anyMatch(c -> c.getString().contains(part));
	}

	/** Eats the held apple: use, then tick until the use duration runs out. */
	void eat(ItemStack stack) {
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		player.gameMode.useItem(player, level, stack, InteractionHand.MAIN_HAND);
		assertTrue(player.isUsingItem());
		// Allows up to 40 ticks for the eating duration to run out; the use must have ended by
		// then.
		for (int i = 0; i < 40 && player.isUsingItem(); i++)
			level.tick();
		assertFalse(player.isUsingItem());
	}

	@Test
	void eatingAnAppleOfAtLeast100KgGivesTheBodyItsMassCutsDamageByTierAndRunsOut() {
		// 350 kg is in the 300-599 tier. Food starts at 16 so the feeding shows: it ends at 20
		// with saturation 14.6.
		ItemStack stack = apple(350);
		player.getFoodData().setFoodLevel(16);
		eat(stack);
		CompoundTag data = player.getPersistentData();
		assertEquals(350, data.getInt("emo_body_mass").orElse(0));
		assertEquals(1199, data.getInt("emo_body_mass_ticks").orElse(0), "1200, less the tick it was eaten in");
		assertTrue(said(level.chat, "星屑流星"), "the 300+ tier message");
		assertSame(stack, player.getMainHandItem(), "the apple is kept");
		assertEquals(0, mass(stack));
		assertEquals(20, player.getFoodData().getFoodLevel());
		assertEquals(14.6F, player.getFoodData().getSaturationLevel(), 1e-4, "5 + the apple's 9.6");
		assertEquals(2, player.getEffect(MobEffects.RESISTANCE).getAmplifier());

		// Effects are cleared so only the body mass reduction acts on the hit: 30% of 10 is 3, so
		// 20 - 3 = 17.
		player.removeAllEffects();
		player.hurt(level.damageSources().generic(), 10);
		assertEquals(17, player.getHealth(), 1e-4, "a body of 300-599 kg lets 30% through");

		// 1199 more ticks run the countdown to zero, which clears the body mass and posts the end
		// message.
		for (int i = 0; i < 1199; i++)
			level.tick();
		assertEquals(0, data.getInt("emo_body_mass").orElse(-1));
		assertTrue(said(level.chat, "引力消散"));
	}

	@Test
	void anAppleUnder100KgOnlyFeedsAndResets() {
		// 99 kg is just under the 100 kg floor: no body mass and no chat message, yet the stack's
		// mass still resets to 0.
		ItemStack stack = apple(99);
		eat(stack);
		assertFalse(player.getPersistentData().contains("emo_body_mass"));
		assertTrue(level.chat.isEmpty());
		assertEquals(0, mass(stack));
		assertSame(stack, player.getMainHandItem());
	}

	@Test
	void fallAndExplosionHitsTurnIntoMassOnTheFirstAppleCarried() {
		// A 3 by 3 stone pad at y 64 for the player to land on.
		for (int x = -1; x <= 1; x++)
			for (int z = -1; z <= 1; z++)
				level.setBlock(new BlockPos(x, 64, z), Blocks.STONE.defaultBlockState(), 3);
		// Two empty apples in slots 3 and 7; only the first one found, in slot 3, takes the mass.
		ItemStack first = apple(0), second = apple(0);
		player.getInventory().setItem(3, first);
		player.getInventory().setItem(7, second);
		player.setPos(0.5, 73, 0.5);
		// Nine one-block moves from y 73 make a fall of 8 blocks that lands on the pad. The 5 fall
		// damage becomes 80 kg, and only 1 of it is taken.
		for (int i = 0; i < 9; i++)
			player.move(MoverType.SELF, new Vec3(0, -1, 0)); // the client's fall of 8 blocks: 5 damage
		assertTrue(player.onGround());
		assertEquals(80, mass(first));
		assertEquals(19, player.getHealth(), 1e-4, "a fifth of the fall damage is taken");
		assertTrue(said(level.actionBar, "+80 kg"));

		// Clears the invulnerability frames so the next hit counts; a 10-point explosion adds 100
		// kg and lets half through.
		player.invulnerableTime = 0;
		player.hurt(level.damageSources().explosion(null, null), 10);
		assertEquals(180, mass(first));
		assertEquals(14, player.getHealth(), 1e-4, "half of the blast is taken");
		assertEquals(0, mass(second));

		player.invulnerableTime = 0;
		player.hurt(level.damageSources().generic(), 2);
		assertEquals(180, mass(first), "other damage adds nothing");
		assertEquals(12, player.getHealth(), 1e-4);
	}

	@Test
	void aCarriedAppleOf600KgSlowsItsHolderAndPullsAndHurtsOthersInItsRadius() {
		// 600 kg held in hand; near stands 5 blocks away and far 12, so only near is inside the
		// radius.
		player.setItemInHand(InteractionHand.MAIN_HAND, apple(600));
		ServerPlayer near = spawn(5.5, 65, 0.5), far = spawn(12.5, 65, 0.5);
		// Twenty ticks cover one full damage cycle.
		for (int i = 0; i < 20; i++)
			level.tick();
		assertTrue(said(level.actionBar, "奇点前兆"));
		assertTrue(said(level.actionBar, "■■■■□□□□□□ §f600 kg"));
		assertEquals(3, player.getEffect(MobEffects.SLOWNESS).getAmplifier());
		// Inside the radius, a player is pulled down at -2.5 and slowed at amplifier 25. The
		// holder gets slowness at amplifier 3 but takes no damage.
		assertEquals(-2.5, near.getDeltaMovement().y, 1e-9);
		assertEquals(25, near.getEffect(MobEffects.SLOWNESS).getAmplifier());
		assertEquals(10, near.getHealth(), 1e-4, "10 every 20 ticks");
		assertEquals(20, far.getHealth(), 1e-4);
		assertNull(far.getEffect(MobEffects.SLOWNESS));
		assertEquals(20, player.getHealth(), 1e-4);
	}
}
