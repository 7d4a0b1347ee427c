// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;

public class SoundType {
	public static final SoundType WOOD = new SoundType(1.0F, 1.0F, null, null, null, null, null);
	public static final SoundType GRAVEL = new SoundType(1.0F, 1.0F, null, null, null, null, null);
	public static final SoundType STONE = new SoundType(1.0F, 1.0F, null, null, null, null, null);
	public static final SoundType HEAVY_CORE = new SoundType(1.0F, 1.0F, null, null, null, null, null);
	public static final SoundType f_279557_ = new SoundType(1.0F, 1.0F, null, null, null, null, null);
	public static final SoundType f_56736_ = WOOD;
	public static final SoundType f_56740_ = new SoundType(1.0F, 1.0F, null, null, null, null, null);
	public static final SoundType f_56742_ = STONE;
	public static final SoundType f_56744_ = new SoundType(1.0F, 1.0F, null, null, null, null, null);

	public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {}
}
