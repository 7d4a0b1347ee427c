// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.food;

public class FoodData {
	private int foodLevel = 20;
	private float saturationLevel = 5.0F;

	private void add(int foodLevel, float saturationLevel) {
		this.foodLevel = Math.max(0, Math.min(foodLevel + this.foodLevel, 20));
		this.saturationLevel = Math.max(0.0F, Math.min(saturationLevel + this.saturationLevel, this.foodLevel));
	}


	public void eat(FoodProperties foodProperties) { this.add(foodProperties.nutrition(), foodProperties.saturation()); }

	public int getFoodLevel() { return this.foodLevel; }

	public float getSaturationLevel() { return this.saturationLevel; }

	public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
}
