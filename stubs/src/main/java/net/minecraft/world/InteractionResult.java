// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

/**
 * Lacks the game's SUCCESS_SERVER and TRY_WITH_EMPTY_HAND results, so only Success, Fail and Pass
 * can occur.
 */
public sealed interface InteractionResult permits InteractionResult.Success, InteractionResult.Fail, InteractionResult.Pass {
	InteractionResult.Success SUCCESS = new InteractionResult.Success(InteractionResult.SwingSource.CLIENT, InteractionResult.ItemContext.DEFAULT);
	InteractionResult.Success CONSUME = new InteractionResult.Success(InteractionResult.SwingSource.NONE, InteractionResult.ItemContext.DEFAULT);
	InteractionResult.Fail FAIL = new InteractionResult.Fail();
	InteractionResult.Pass PASS = new InteractionResult.Pass();

	default boolean consumesAction() { return false; }

	record Success(InteractionResult.SwingSource swingSource, InteractionResult.ItemContext itemContext) implements InteractionResult {
		public boolean consumesAction() { return true; }
		public ItemStack heldItemTransformedTo() { return itemContext.heldItemTransformedTo(); }
	}

	enum SwingSource { NONE, CLIENT }

	record ItemContext(boolean wasItemInteraction, ItemStack heldItemTransformedTo) {
		static final InteractionResult.ItemContext DEFAULT = new InteractionResult.ItemContext(true, null);
	}

	record Fail() implements InteractionResult {
	}

	record Pass() implements InteractionResult {
	}
}
