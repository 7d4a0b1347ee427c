// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
	ANY, MAINHAND, OFFHAND, HAND, FEET, LEGS, CHEST, HEAD, ARMOR, BODY, SADDLE;

	public boolean test(EquipmentSlot slot) {
		return switch (this) {
			case ANY -> true;
			case HAND -> slot.getType() == EquipmentSlot.Type.HAND;
			case ARMOR -> slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR;
			default -> name().equals(slot.name());
		};
	}
}
