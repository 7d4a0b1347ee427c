/*
 * Tests that using the fish item launches the player along the look direction. The horizontal
 * parts are scaled by 2.5 and the vertical part by 0.4. The use also resets fall distance, costs
 * one durability point and casts no fishing line.
 */
package net.mcreator.emo.item;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.emo.init.EmoModItems;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FishItemTest {
	@BeforeAll
	static void load() { ModLoader.load(); }

	@Test
	void useLaunchesAlongTheLookClearsFallDistanceAndCostsOneDurability() {
		ServerLevel level = new MinecraftServer().overworld();
		ServerPlayer player = new ServerPlayer(level);
		level.addFreshEntity(player);
		ItemStack rod = new ItemStack(EmoModItems.FISH.get());
		player.setItemInHand(InteractionHand.MAIN_HAND, rod);
		// A pitch of −30 looks upward and a yaw of 45 splits the horizontal look between X and Z.
		// So all three parts are non-zero and each scale factor is checked.
		player.setXRot(-30.0F);
		player.setYRot(45.0F);
		player.fallDistance = 10.0;
		Vec3 look = player.getLookAngle();

		assertInstanceOf(InteractionResult.Success.class, player.gameMode.useItem(player, level, rod, InteractionHand.MAIN_HAND));
		assertEquals(new Vec3(look.x * 2.5, look.y * 0.4, look.z * 2.5), player.getDeltaMovement());
		assertEquals(0.0, player.fallDistance);
		assertEquals(1, rod.getDamageValue());
		assertNull(player.fishing, "no line is cast");
	}
}
