// Part of the game stand-in (stubs/): a plain version of the game and its loaders for the mods to run in.
package net.minecraft.world.damagesource;

import java.util.Set;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final Holder<DamageType> type;
	private final Entity causingEntity, directEntity;

	public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) { this.type = type; this.directEntity = directEntity; this.causingEntity = causingEntity; }
	public DamageType type() { return type.value(); }
	public Holder<DamageType> typeHolder() { return type; }
	public String getMsgId() { return type().msgId(); }
	public Entity getEntity() { return causingEntity; }
	public Entity getDirectEntity() { return directEntity; }
	public boolean is(ResourceKey<DamageType> key) { return type.unwrapKey().map(key::equals).orElse(false); }
	/**
	 * Reads tag membership from the fixed DamageTypeTags.TAGS table, so tags missing from that
	 * table, such as IS_FIRE, always give false.
	 */
	public boolean is(TagKey<DamageType> tag) { return type.unwrapKey().map(k -> DamageTypeTags.TAGS.getOrDefault(tag, Set.of()).contains(k)).orElse(false); }
	public String toString() { return "DamageSource (" + getMsgId() + ")"; }
}
