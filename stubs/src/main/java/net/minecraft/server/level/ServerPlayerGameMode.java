// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.server.level;

import java.util.Objects;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayerGameMode {
	protected final ServerPlayer player;
	private GameType gameModeForPlayer = GameType.SURVIVAL;

	public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

	public GameType getGameModeForPlayer() { return gameModeForPlayer; }

	public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
		if (gameModeForPlayer == GameType.SPECTATOR || player.getCooldowns().isOnCooldown(stack)) return InteractionResult.PASS;
		PlayerInteractEvent.RightClickItem event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
		if (event.isCanceled()) return event.getCancellationResult();
		int count = stack.getCount(), damage = stack.getDamageValue();
		InteractionResult result = stack.use(level, player, hand);
		ItemStack held = result instanceof InteractionResult.Success success ? Objects.requireNonNullElse(success.heldItemTransformedTo(), player.getItemInHand(hand)) : player.getItemInHand(hand);
		if (held == stack && held.getCount() == count && held.getUseDuration(player) <= 0 && held.getDamageValue() == damage) return result;
		if (result instanceof InteractionResult.Fail && held.getUseDuration(player) > 0 && !player.isUsingItem()) return result;
		if (stack != held) player.setItemInHand(hand, held);
		if (held.isEmpty()) player.setItemInHand(hand, ItemStack.EMPTY);
		return result;
	}

	public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hitResult) { return useItemOn(player, level, stack, hand, hitResult); }

	public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hitResult) {
		PlayerInteractEvent.RightClickBlock event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, hitResult.getBlockPos(), hitResult));
		if (event.isCanceled()) return event.getCancellationResult();
		BlockState state = level.getBlockState(hitResult.getBlockPos());
		// Unlike the game, a sneaking player holding items still uses the block first, and a
		// spectator never opens a block's menu here.
		InteractionResult used = gameModeForPlayer == GameType.SPECTATOR ? InteractionResult.PASS : state.getBlock().m_6227_(state, level, hitResult.getBlockPos(), player, hand, hitResult);
		if (used.consumesAction()) return used;
		if (gameModeForPlayer == GameType.SPECTATOR || stack.isEmpty() || player.getCooldowns().isOnCooldown(stack)) return InteractionResult.PASS;
		UseOnContext context = new UseOnContext(player, hand, hitResult);
		if (player.hasInfiniteMaterials()) {
			int count = stack.getCount();
			InteractionResult result = stack.useOn(context);
			stack.setCount(count);
			return result;
		}
		return stack.useOn(context);
	}
}
