/*
 * Tests the heavy bucket, which captures a living entity when the player interacts with it. Each
 * capture is stored as an entry in an entities list in the stack's custom data, holding its id,
 * weight, health and name. While sneaking, clicking a block face releases entries newest first
 * onto that block. Capacity is 200 and is shown in the item's name. In these tests each entry's
 * weight equals the max health set by the mob helper.
 */
package net.mcreator.emo.item;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.emo.init.EmoModEntities;
import net.mcreator.emo.init.EmoModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HeavybucketItemTest {
	ServerLevel level;
	ServerPlayer player;
	ItemStack bucket;

	@BeforeAll
	static void load() {
		ModLoader.load();
	}

	@BeforeEach
	void setUp() {
		level = new MinecraftServer().overworld();
		player = new ServerPlayer(level);
		level.addFreshEntity(player);
		bucket = new ItemStack(EmoModItems.HEAVYBUCKET.get());
		player.setItemInHand(InteractionHand.MAIN_HAND, bucket);
	}

	LivingEntity mob(double maxHealth) {
		// Builds a minecar with the given max health but only 7 current health, so the stored
		// weight and the restored health differ. It is then added to the level and the player
		// interacts with it, bucket in hand.
		LivingEntity mob = EmoModEntities.MINECAR.get().create(level, EntitySpawnReason.MOB_SUMMONED);
		mob.getAttribute(Attributes.MAX_HEALTH).setBaseValue(maxHealth);
		mob.setHealth(7);
		level.addFreshEntity(mob);
		player.interactOn(mob, InteractionHand.MAIN_HAND);
		return mob;
	}

	void release() {
		BlockPos pos = new BlockPos(4, 64, -2);
		// Clicks the top face of the block at (4, 64, -2); a released entity is placed on top of
		// it, at (4.5, 65, -1.5).
		player.gameMode.useItemOn(player, level, bucket, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
	}

	LivingEntity released() {
		// Finds any living thing other than the player in the one-block space above the clicked
		// block, or null if there is none.
		return level.getEntitiesOfClass(LivingEntity.class, new AABB(4, 65, -2, 5, 66, -1)).stream().filter(e -> e != player).findFirst().orElse(null);
	}

	@Test
	void capturesLivingThingsUpTo200AndRefusesMore() {
		// 180 plus 20 fills the 200 capacity exactly. A third capture of 20 would make 220, so it
		// is refused with an action bar message.
		LivingEntity big = mob(180);
		assertTrue(big.isRemoved());
		CompoundTag entry = bucket.get(DataComponents.CUSTOM_DATA).copyTag().getList("entities").orElseThrow().getCompound(0).orElseThrow();
		assertEquals("emo:minecar", entry.getString("id").orElseThrow());
		assertEquals(180, entry.getInt("bucket_weight").orElseThrow());
		assertEquals(7, entry.getFloat("health").orElseThrow());
		assertTrue(entry.contains("display_name"));
		assertTrue(mob(20).isRemoved());
		assertEquals("沉重之桶 (200/200)", bucket.getHoverName().getString());
		LivingEntity tooHeavy = mob(20);
		assertFalse(tooHeavy.isRemoved());
		assertTrue(level.actionBar.get(level.actionBar.size() - 1).getString().contains("装不下"));
		// Interacting with another player leaves that player in the world.
		ServerPlayer other = new ServerPlayer(level);
		level.addFreshEntity(other);
		player.interactOn(other, InteractionHand.MAIN_HAND);
		assertFalse(other.isRemoved());
	}

	@Test
	void sneakRightClickReleasesNewestFirstAndEmptiesTheBucket() {
		// Captures a 30-weight minecar, then a minecar named Bob.
		mob(30);
		LivingEntity named = EmoModEntities.MINECAR.get().create(level, EntitySpawnReason.MOB_SUMMONED);
		named.setCustomName(Component.literal("Bob"));
		level.addFreshEntity(named);
		player.interactOn(named, InteractionHand.MAIN_HAND);
		// A click without sneaking releases nothing, and both entries stay.
		release();
		assertEquals(2, bucket.get(DataComponents.CUSTOM_DATA).copyTag().getList("entities").orElseThrow().size());
		player.setShiftKeyDown(true);
		// While sneaking, each click releases the last entry captured. Bob comes out first, then
		// the first minecar with its stored 7 health, leaving 0 of 200. After that, a further
		// click releases nothing.
		release();
		LivingEntity bob = released();
		assertEquals("Bob", bob.getCustomName().getString());
		assertEquals(new Vec3(4.5, 65, -1.5), bob.position());
		// Each released entity is discarded so that released() finds only the next one.
		bob.discard();
		release();
		LivingEntity first = released();
		assertEquals(7, first.getHealth());
		assertEquals("沉重之桶 (0/200)", bucket.getHoverName().getString());
		first.discard();
		release();
		assertNull(released());
	}
}
