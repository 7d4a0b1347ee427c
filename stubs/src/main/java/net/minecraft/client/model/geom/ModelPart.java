// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;

public final class ModelPart {
	public ModelPart(List<ModelPart.Cube> cubes, Map<String, ModelPart> children) {}

	public static class Cube {
	}
}
