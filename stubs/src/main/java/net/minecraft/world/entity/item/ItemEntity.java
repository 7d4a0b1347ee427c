// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.entity.item;

import java.util.UUID;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.EMPTY;
	private UUID target;
	private Entity thrower;

	public ItemEntity(EntityType<? extends ItemEntity> entityType, Level level) { super(entityType, level); }

	public ItemEntity(Level level, double x, double y, double z, ItemStack itemStack) { this(level, x, y, z, itemStack, level.random.nextDouble() * 0.2 - 0.1, 0.2, level.random.nextDouble() * 0.2 - 0.1); }

	public ItemEntity(Level level, double x, double y, double z, ItemStack itemStack, double deltaX, double deltaY, double deltaZ) {
		this(EntityType.ITEM, level);
		this.setPos(x, y, z);
		this.setDeltaMovement(deltaX, deltaY, deltaZ);
		this.setItem(itemStack);
	}

	@Override
	public void tick() {
		if (this.getItem().getItem().onEntityItemUpdate(this.getItem(), this)) return;
		if (this.getItem().isEmpty()) { this.discard(); return; }
		super.tick();
		if (!this.isNoGravity()) this.setDeltaMovement(this.getDeltaMovement().add(0.0, -0.04, 0.0));
		this.move(MoverType.SELF, this.getDeltaMovement());
		// Ground drag is fixed at 0.588; the game takes the friction of the block below times
		// 0.98, so ice lets items slide further.
		double f = this.onGround() ? 0.588 : 0.98;
		this.setDeltaMovement(this.getDeltaMovement().multiply(f, 0.98, f));
	}

	public ItemStack getItem() { return this.item; }

	public void setItem(ItemStack stack) { this.item = stack; }

	public void setTarget(UUID target) { this.target = target; }

	public void setThrower(Entity thrower) { this.thrower = thrower; }

	public Entity getOwner() { return this.thrower; }
}
