/*
 * This is a fishing rod that never casts a line. Each use launches the player along the look
 * direction and costs one of its 100 durability points.
 */
package net.mcreator.emo.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class FishItem extends FishingRodItem {
	public FishItem(Item.Properties properties) { super(properties.durability(100)); }
	@Override public InteractionResult use(Level world, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		Vec3 look = player.getLookAngle();
		double power = 2.5;
		// Horizontal look components are scaled by 2.5 and the vertical one by only 0.4. Looking
		// level gives a flat dash of 2.5 blocks per tick, and looking straight up lifts the player
		// just 0.4.
		player.setDeltaMovement(look.x * power, look.y * 0.4, look.z * power);
		// Fall distance built up before the dash is discarded, so launching mid-fall also cancels
		// that fall's damage.
		player.fallDistance = 0.0;
		stack.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
		return InteractionResult.SUCCESS;
	}
}
