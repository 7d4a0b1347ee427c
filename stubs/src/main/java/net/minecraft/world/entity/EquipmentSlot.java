// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.entity;

public enum EquipmentSlot {
	MAINHAND(EquipmentSlot.Type.HAND),
	OFFHAND(EquipmentSlot.Type.HAND),
	FEET(EquipmentSlot.Type.HUMANOID_ARMOR),
	LEGS(EquipmentSlot.Type.HUMANOID_ARMOR),
	CHEST(EquipmentSlot.Type.HUMANOID_ARMOR),
	HEAD(EquipmentSlot.Type.HUMANOID_ARMOR),
	BODY(EquipmentSlot.Type.ANIMAL_ARMOR),
	SADDLE(EquipmentSlot.Type.SADDLE);

	private final EquipmentSlot.Type type;
	EquipmentSlot(EquipmentSlot.Type type) { this.type = type; }
	public EquipmentSlot.Type getType() { return type; }
	public boolean isArmor() { return type == EquipmentSlot.Type.HUMANOID_ARMOR || type == EquipmentSlot.Type.ANIMAL_ARMOR; }

	public static enum Type { HAND, HUMANOID_ARMOR, ANIMAL_ARMOR, SADDLE }
}
