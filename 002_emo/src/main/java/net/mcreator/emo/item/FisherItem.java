/*
 * Fires a fishing hook for show together with a snowball on the same heading. When the snowball
 * strikes a block, a randomly chosen mob rises from an upward bubble column next to the struck
 * face, makes a scripted attack on nearby living entities, and is removed. use() runs on both
 * sides but spawns entities only on the server. The anonymous snowball's onHitBlock picks the mob
 * and starts a worker thread, and that thread posts every timed step back to the server. The
 * lambdas capture the hook, the mob, the column position, the hit x and z, and the caster, and
 * every step shares them.
 */
package net.mcreator.emo.item;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BubbleColumnBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;

/**
 * The class has no fields, so each use builds its own hook, snowball and worker thread, and
 * several casts can run their sequences at the same time.
 */
public class FisherItem extends Item {

	public FisherItem(Properties properties) {
		super(properties);
	}

	// The visual hook stays out only while its owner holds an item that can cast it, so the
	// fisher casts as a rod does.
	@Override
	public boolean canPerformAction(ItemStack stack, ItemAbility itemAbility) {
		return itemAbility == ItemAbilities.FISHING_ROD_CAST;
	}

	/**
	 * The throw sound plays on both sides, but the hook and snowball are added only on the server.
	 * The stat and SUCCESS follow every call, and no cooldown or durability use is set here.
	 */
	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.FISHING_BOBBER_THROW, SoundSource.PLAYERS, 1.0F, 1.2F);

		if (!level.isClientSide) {
			// The hook is only a visual. The snowball decides where the mob appears, and the hook
			// is discarded when the snowball hits a block.
			FishingHook visualHook = new FishingHook(player, level, 0, 0);
			visualHook.setPos(player.getX(), player.getEyeY() - 0.1, player.getZ());
			// Both projectiles start at eye height minus 0.1 with speed 1.4 and spread 1.0. The
			// spread adds a separate random deviation to each, so their paths are close but not
			// identical.
			visualHook.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.4F, 1.0F);
			level.addFreshEntity(visualHook);

			// Projectile flown alongside the hook; its block hit triggers the summoned mob's attack
			Snowball logicRadar = new Snowball(EntityType.SNOWBALL, level) {
				@Override
				public void tick() {
					super.tick();

					// The client builds a plain snowball, so the trail particles are sent from the
					// server, which also runs the flight and hit logic.
					if (this.level() instanceof ServerLevel serverLevel) {
						// Two bubble and two splash particles per tick mark the snowball's path.
						for (int i = 0; i < 2; i++) {
							serverLevel.sendParticles(ParticleTypes.BUBBLE, this.getX(), this.getY(), this.getZ(), 1, 0, 0, 0, 0);
							serverLevel.sendParticles(ParticleTypes.SPLASH, this.getX(), this.getY(), this.getZ(), 1, 0, 0, 0, 0);
						}
					}

					// Gravity is switched off only after super.tick() has run, so the first tick
					// still falls a little and every later tick flies straight. The hook keeps its
					// gravity and drops below this path.
					this.setNoGravity(true);
				}

				// Only block hits are overridden. Hitting an entity keeps the plain snowball
				// behaviour, so no mob is summoned.
				@Override
				protected void onHitBlock(BlockHitResult blockHitResult) {
					Level currentLevel = this.level();
					// All the work below is server-side. A client-side call falls through to the
					// discard at the end.
					if (!currentLevel.isClientSide() && currentLevel instanceof ServerLevel serverLevel) {
						// The hook's removal is posted to the server, and the isAlive check skips
						// a hook that its own tick has already removed.
						serverLevel.getServer().execute(() -> {
							if (visualHook != null && visualHook.isAlive()) {
								visualHook.discard();
							}
						});

						// x and z are the exact hit point, so the mob is centred where the
						// snowball struck rather than on a block centre.
						double x = blockHitResult.getLocation().x;
						double z = blockHitResult.getLocation().z;
						BlockPos hitPos = blockHitResult.getBlockPos();
						// waterPos is the block on the struck face. Hitting the top of a block at
						// y 62 gives waterPos y 63, so startY is 60.5, two and a half blocks down,
						// inside the ground under the column.
						BlockPos waterPos = hitPos.relative(blockHitResult.getDirection());
						double startY = waterPos.getY() - 2.5;

						Random random = new Random();
						// choice is 0 to 6, and 0 keeps the creeper default below. So the creeper
						// and each of the next five mobs have a one in seven chance, while the
						// slime and the elder guardian have one in fourteen each.
						int choice = random.nextInt(7); 

						// The owner is captured once so every attack can exclude the caster. If
						// the owner is missing or not living it is null, and the filters then
						// exclude only the mob.
						LivingEntity finalOwner = this.getOwner() instanceof LivingEntity owner ? owner : null;

						serverLevel.getServer().execute(() -> {
							// DRAG_DOWN false makes the column push upward. It replaces whatever
							// block was at waterPos.
							serverLevel.setBlockAndUpdate(waterPos, Blocks.BUBBLE_COLUMN.defaultBlockState().setValue(BubbleColumnBlock.DRAG_DOWN, false));
							serverLevel.playSound(null, waterPos.getX(), waterPos.getY(), waterPos.getZ(), SoundEvents.FISHING_BOBBER_SPLASH, SoundSource.BLOCKS, 2.0F, 1.0F);
						});

						EntityType<? extends Mob> mobToSpawn = EntityType.CREEPER;
						if (choice == 1) mobToSpawn = EntityType.WARDEN;
						if (choice == 2) mobToSpawn = EntityType.ENDERMAN;
						if (choice == 3) mobToSpawn = EntityType.PHANTOM;
						if (choice == 4) mobToSpawn = EntityType.EVOKER;
						if (choice == 5) mobToSpawn = EntityType.SHULKER;
						if (choice == 6) mobToSpawn = random.nextBoolean() ? EntityType.SLIME : EntityType.ELDER_GUARDIAN;

						// The spawn-data consumer is null and both offset flags are false, so the
						// mob is placed at waterPos unadjusted until setPos moves it to startY. If
						// creation returns null, no mob appears and no thread starts.
						final Mob summonedMob = mobToSpawn.create(serverLevel, null, waterPos, EntitySpawnReason.MOB_SUMMONED, false, false);

						if (summonedMob != null) {
							if (summonedMob instanceof Slime slime) {
								// The slime is set to size 7, with its health reset to match that
								// size.
								slime.setSize(7, true);
							}

							summonedMob.setPos(x, startY, z);
							// With AI off the mob neither moves nor attacks by itself, and its
							// position comes only from the setPos calls below. Invulnerability
							// keeps nearby damage, including its own attack, from killing it
							// mid-sequence.
							summonedMob.setNoAi(true);
							summonedMob.setInvulnerable(true); 
							serverLevel.addFreshEntity(summonedMob);
							
							// Sleeps here would stall the server if run on its tick thread, so the
							// sequence runs on its own thread and posts each entity and block
							// change, particle and sound to the server with execute(). Every branch
							// ends by discarding the mob and turning waterPos back to air.
							new Thread(() -> {
								// Each step copies the loop value into a final local before
								// posting, because lambdas may only capture effectively final
								// variables.
								try {
									// Six bubble bursts 60 ms apart, about 0.36 s, play before the
									// mob starts to rise.
									for (int i = 0; i < 6; i++) {
										serverLevel.getServer().execute(() -> serverLevel.sendParticles(ParticleTypes.BUBBLE, x, waterPos.getY() + 0.5, z, 15, 0.3, 0.1, 0.3, 0.2));
										Thread.sleep(60);
									}

									double currentY = startY;
									double destinationY = waterPos.getY() + 0.1;
									// The mob rises 0.18 per 40 ms step. With waterPos y 63,
									// fourteen steps from 60.5 reach 63.02, still below 63.1, so a
									// fifteenth step ends near 63.2 after about 0.6 s. Later
									// branches start from this currentY.
									while (currentY < destinationY) {
										currentY += 0.18; 
										final double finalY = currentY;
										serverLevel.getServer().execute(() -> summonedMob.setPos(x, finalY, z));
										serverLevel.getServer().execute(() -> serverLevel.sendParticles(ParticleTypes.SPLASH, x, waterPos.getY() + 0.2, z, 10, 0.5, 0.1, 0.5, 0.3));
										Thread.sleep(40);
									}

									if (summonedMob instanceof Creeper creeper) {
										// Creeper: a lightning bolt entity is created but never
										// added to the world; passing it to thunderHit only
										// charges the creeper. The fuse that follows is eight
										// particle bursts, 0.8 s in all.
										serverLevel.getServer().execute(() -> {
											LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(serverLevel, EntitySpawnReason.MOB_SUMMONED);
											if (lightning != null) creeper.thunderHit(serverLevel, lightning);
										});

										serverLevel.getServer().execute(() -> serverLevel.playSound(null, x, waterPos.getY(), z, SoundEvents.CREEPER_PRIMED, SoundSource.HOSTILE, 2.5F, 0.5F));
										for (int i = 0; i < 8; i++) {
											serverLevel.getServer().execute(() -> serverLevel.sendParticles(ParticleTypes.INSTANT_EFFECT, x, waterPos.getY() + 1, z, 8, 0.3, 0.3, 0.3, 0.1));
											Thread.sleep(100);
										}

										serverLevel.getServer().execute(() -> {
											// The explosion has radius 7 with the creeper as
											// source, and ExplosionInteraction.MOB makes block
											// damage follow the mob-griefing rule. The creeper is
											// removed in the same task, without sinking.
											serverLevel.explode(creeper, x, waterPos.getY() + 0.5, z, 7.0F, Level.ExplosionInteraction.MOB);
											creeper.discard();
											serverLevel.setBlockAndUpdate(waterPos, Blocks.AIR.defaultBlockState());
										});

									} else if (summonedMob.getType() == EntityType.WARDEN) {
										// Warden: a heartbeat, then twelve soul bursts 80 ms
										// apart, about a second of wind-up.
										serverLevel.getServer().execute(() -> serverLevel.playSound(null, x, waterPos.getY(), z, SoundEvents.WARDEN_HEARTBEAT, SoundSource.HOSTILE, 3.0F, 0.7F));
										for (int i = 0; i < 12; i++) {
											serverLevel.getServer().execute(() -> serverLevel.sendParticles(ParticleTypes.SOUL, x, waterPos.getY() + 1.5, z, 12, 0.5, 0.5, 0.5, -0.1));
											Thread.sleep(80);
										}

										serverLevel.getServer().execute(() -> {
											serverLevel.playSound(null, x, waterPos.getY(), z, SoundEvents.WARDEN_SONIC_BOOM, SoundSource.HOSTILE, 4.0F, 0.9F);
											// Rings are drawn at radius 0.5, 1.7, 2.9, 4.1 and
											// 5.3, since the next one, 6.5, passes 6.0. Each has
											// 18 particles 20 degrees apart, 90 particles in all.
											for (double ringRadius = 0.5; ringRadius <= 6.0; ringRadius += 1.2) {
												final double ring = ringRadius;
												for (int angleDeg = 0; angleDeg < 360; angleDeg += 20) {
													double rad = Math.toRadians(angleDeg);
													serverLevel.sendParticles(ParticleTypes.SONIC_BOOM, x + Math.cos(rad) * ring, waterPos.getY() + 1.2, z + Math.sin(rad) * ring, 1, 0.0, 0.0, 0.0, 0.0);
												}
											}

											// The hit box is 16 blocks wide around the hit point
											// and runs from two below to six above waterPos. The
											// other branches use the same layout with other sizes.
											AABB area = new AABB(x - 8.0, waterPos.getY() - 2, z - 8.0, x + 8.0, waterPos.getY() + 6, z + 8.0);
											serverLevel.getEntitiesOfClass(LivingEntity.class, area, entity -> entity != finalOwner && entity != summonedMob).forEach(target -> {
												target.hurt(serverLevel.damageSources().sonicBoom(summonedMob), 24.0F);
												// knockback pushes opposite to the vector it is
												// given. That vector points from the target to the
												// centre, so targets are thrown outward.
												target.knockback(2.2, x - target.getX(), z - target.getZ());
											});
										});
										Thread.sleep(600);
										
										// The warden sinks from currentY by 0.15 per 40 ms until
										// it is at or below startY. The 2.7 blocks take about 18
										// steps, about 0.72 s.
										double wY = currentY;
										while (wY > startY) {
											wY -= 0.15;
											final double fY = wY;
											serverLevel.getServer().execute(() -> summonedMob.setPos(x, fY, z));
											Thread.sleep(40);
										}
										serverLevel.getServer().execute(() -> { summonedMob.discard(); serverLevel.setBlockAndUpdate(waterPos, Blocks.AIR.defaultBlockState()); });

									} else if (summonedMob instanceof EnderMan enderman) {
										// Enderman: four teleports, each to a random point 2 to 6
										// blocks from the original hit point, not from the
										// previous landing spot.
										serverLevel.getServer().execute(() -> serverLevel.playSound(null, x, waterPos.getY(), z, SoundEvents.ENDERMAN_SCREAM, SoundSource.HOSTILE, 2.0F, 0.5F));
										
										double currentTpX = x;
										double currentTpY = waterPos.getY();
										double currentTpZ = z;

										for (int step = 0; step < 4; step++) {
											double angle = random.nextDouble() * 2 * Math.PI;
											double radius = 2.0 + random.nextDouble() * 4.0;
											
											final double nextX = x + Math.cos(angle) * radius;
											final double nextZ = z + Math.sin(angle) * radius;
											
											// The floor is found by scanning down from two above
											// the last landing height through air. The scan stops
											// at the first non-air block or four below waterPos,
											// and the mob lands one above that block. The scan
											// runs on the worker thread before the posted task
											// makes its changes.
											BlockPos checkPos = BlockPos.containing(nextX, currentTpY + 2, nextZ);
											while (checkPos.getY() > waterPos.getY() - 4 && serverLevel.getBlockState(checkPos).isAir()) {
												checkPos = checkPos.below();
											}
											double nextY = checkPos.getY() + 1.0;
											final BlockPos floorPos = checkPos;
											
											serverLevel.getServer().execute(() -> {
												BlockState targetFloorBlock = serverLevel.getBlockState(floorPos);
												// A destroy speed below zero marks an unbreakable
												// block, which stays in place while the enderman is
												// handed dirt; a floor still air after the scan also
												// gives dirt. Otherwise the floor block goes into
												// its hands and becomes air, and this code does not
												// put it back.
												if (!targetFloorBlock.isAir() && targetFloorBlock.getDestroySpeed(serverLevel, floorPos) >= 0) {
													enderman.setCarriedBlock(targetFloorBlock);
													serverLevel.setBlockAndUpdate(floorPos, Blocks.AIR.defaultBlockState());
													
													serverLevel.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, targetFloorBlock), nextX, nextY, nextZ, 40, 0.5, 0.5, 0.5, 0.1);
												} else {
													enderman.setCarriedBlock(Blocks.DIRT.defaultBlockState());
												}
												
												enderman.setPos(nextX, nextY, nextZ);
												serverLevel.playSound(null, nextX, nextY, nextZ, SoundEvents.ENDERMAN_TELEPORT, SoundSource.HOSTILE, 2.0F, 1.0F);
												serverLevel.sendParticles(ParticleTypes.PORTAL, nextX, nextY + 1.0, nextZ, 35, 0.6, 1.0, 0.6, 0.2);
												
												// The damage box is 12 wide and runs from two below
												// to four above each landing point, so every
												// teleport hits separately. It deals 15 damage and
												// 2.5 s of blindness, with knockback away from the
												// landing spot.
												AABB damageArea = new AABB(nextX - 6.0, nextY - 2.0, nextZ - 6.0, nextX + 6.0, nextY + 4.0, nextZ + 6.0);
												serverLevel.getEntitiesOfClass(LivingEntity.class, damageArea, entity -> entity != finalOwner && entity != enderman).forEach(target -> {
													target.hurt(serverLevel.damageSources().mobAttack(enderman), 15.0F);
													target.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 50, 0));
													target.knockback(1.0, nextX - target.getX(), nextZ - target.getZ());
												});
											});
											
											currentTpX = nextX;
											currentTpY = nextY;
											currentTpZ = nextZ;
											
											Thread.sleep(450); 
										}

										// After a 200 ms pause, the enderman sinks at the last
										// landing x and z, 0.25 per 40 ms, from that landing
										// height down to startY.
										Thread.sleep(200);
										while (currentTpY > startY) {
											currentTpY -= 0.25;
											final double fY = currentTpY;
											final double fX = currentTpX;
											final double fZ = currentTpZ;
											serverLevel.getServer().execute(() -> enderman.setPos(fX, fY, fZ));
											Thread.sleep(40);
										}
										serverLevel.getServer().execute(() -> {
											enderman.discard();
											serverLevel.setBlockAndUpdate(waterPos, Blocks.AIR.defaultBlockState());
										});

									} else if (summonedMob instanceof Phantom phantom) {
										// Phantom: climbs in a spiral of radius 2.5 over 15 steps
										// of 50 ms.
										serverLevel.getServer().execute(() -> serverLevel.playSound(null, x, waterPos.getY(), z, SoundEvents.PHANTOM_AMBIENT, SoundSource.HOSTILE, 2.5F, 0.6F));
										
										double skyY = waterPos.getY() + 7.0;
										double curAngle = 0;
										for (int i = 0; i < 15; i++) {
											// The angle grows 0.5 rad per step, 7.5 rad in all, a
											// little over one full turn. Height rises by i/15 of
											// seven blocks, so the last step, i 14, is about 6.53
											// above waterPos, while the dive starts at the full
											// seven.
											curAngle += 0.5;
											double rotX = x + Math.cos(curAngle) * 2.5;
											double rotZ = z + Math.sin(curAngle) * 2.5;
											double currentFlyY = waterPos.getY() + (skyY - waterPos.getY()) * (i / 15.0);
											
											serverLevel.getServer().execute(() -> phantom.setPos(rotX, currentFlyY, rotZ));
											serverLevel.getServer().execute(() -> serverLevel.sendParticles(ParticleTypes.WITCH, rotX, currentFlyY, rotZ, 3, 0.1, 0.1, 0.1, 0));
											Thread.sleep(50);
										}

										serverLevel.getServer().execute(() -> serverLevel.playSound(null, x, skyY, z, SoundEvents.PHANTOM_SWOOP, SoundSource.HOSTILE, 3.0F, 0.7F));
										
										double diveY = skyY;
										// The phantom dives straight down at the hit point, 0.6
										// per 30 ms. From seven above, eleven steps leave it 0.4
										// above, still over 0.3, so a twelfth step ends 0.2 below
										// waterPos.
										while (diveY > waterPos.getY() + 0.3) {
											diveY -= 0.6; 
											final double fY = diveY;
											serverLevel.getServer().execute(() -> phantom.setPos(x, fY, z));
											serverLevel.getServer().execute(() -> serverLevel.sendParticles(ParticleTypes.POOF, x, fY, z, 15, 1.2, 0.3, 1.2, 0.1));
											Thread.sleep(30);
										}

										serverLevel.getServer().execute(() -> {
											serverLevel.playSound(null, x, waterPos.getY(), z, SoundEvents.PHANTOM_BITE, SoundSource.HOSTILE, 3.0F, 0.5F);
											serverLevel.sendParticles(ParticleTypes.DRAGON_BREATH, x, waterPos.getY() + 0.5, z, 80, 4.0, 0.5, 4.0, 0.15);
											
											AABB area = new AABB(x - 8.0, waterPos.getY() - 2, z - 8.0, x + 8.0, waterPos.getY() + 4, z + 8.0);
											serverLevel.getEntitiesOfClass(LivingEntity.class, area, entity -> entity != finalOwner && entity != phantom).forEach(target -> {
												// indirectMagic credits the phantom as the direct
												// source and the caster as the attacker. The blast
												// deals 22 damage and 5 s of darkness, with outward
												// knockback, and the phantom is removed 300 ms later
												// without sinking.
												target.hurt(serverLevel.damageSources().indirectMagic(phantom, finalOwner), 22.0F);
												target.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 100, 0));
												target.knockback(1.5, x - target.getX(), z - target.getZ());
											});
										});
										Thread.sleep(300);
										serverLevel.getServer().execute(() -> { phantom.discard(); serverLevel.setBlockAndUpdate(waterPos, Blocks.AIR.defaultBlockState()); });

									} else if (summonedMob instanceof Evoker evoker) {
										// Evoker: ten enchanted-hit bursts 80 ms apart, then three
										// rings of fangs.
										serverLevel.getServer().execute(() -> serverLevel.playSound(null, x, waterPos.getY(), z, SoundEvents.EVOKER_PREPARE_ATTACK, SoundSource.HOSTILE, 2.5F, 0.9F));
										for (int i = 0; i < 10; i++) {
											serverLevel.getServer().execute(() -> serverLevel.sendParticles(ParticleTypes.ENCHANTED_HIT, x, waterPos.getY() + 1.5, z, 15, 0.4, 0.4, 0.4, 0.1));
											Thread.sleep(80);
										}

										serverLevel.getServer().execute(() -> {
											serverLevel.playSound(null, x, waterPos.getY(), z, SoundEvents.EVOKER_CAST_SPELL, SoundSource.HOSTILE, 2.5F, 1.0F);
											// The fangs are owned by the caster. One goes in the
											// centre with no delay, then 12 at radius 1.2 with
											// warmup 1. Rings of 24 at 2.6 with warmup 2 and 36 at
											// 4.2 with warmup 3 follow 150 ms apart, 73 fangs in
											// all, spreading outward.
											serverLevel.addFreshEntity(new EvokerFangs(serverLevel, x, waterPos.getY(), z, 0, 0, finalOwner));
											
											for (int d = 0; d < 360; d += 30) {
												double rad = Math.toRadians(d);
												serverLevel.addFreshEntity(new EvokerFangs(serverLevel, x + Math.cos(rad) * 1.2, waterPos.getY(), z + Math.sin(rad) * 1.2, d, 1, finalOwner));
											}
										});
										Thread.sleep(150);
										
										serverLevel.getServer().execute(() -> {
											for (int d = 0; d < 360; d += 15) {
												double rad = Math.toRadians(d);
												serverLevel.addFreshEntity(new EvokerFangs(serverLevel, x + Math.cos(rad) * 2.6, waterPos.getY(), z + Math.sin(rad) * 2.6, d, 2, finalOwner));
											}
										});
										Thread.sleep(150);
										
										serverLevel.getServer().execute(() -> {
											for (int d = 0; d < 360; d += 10) {
												double rad = Math.toRadians(d);
												serverLevel.addFreshEntity(new EvokerFangs(serverLevel, x + Math.cos(rad) * 4.2, waterPos.getY(), z + Math.sin(rad) * 4.2, d, 3, finalOwner));
											}
										});
										Thread.sleep(500);
										
										// The evoker sinks the same way as the warden, from
										// currentY down to startY.
										double wY = currentY;
										while (wY > startY) {
											wY -= 0.15;
											final double fY = wY;
											serverLevel.getServer().execute(() -> evoker.setPos(x, fY, z));
											Thread.sleep(40);
										}
										serverLevel.getServer().execute(() -> { evoker.discard(); serverLevel.setBlockAndUpdate(waterPos, Blocks.AIR.defaultBlockState()); });

									} else if (summonedMob instanceof Shulker shulker) {
										// Shulker: rises from currentY to hoverY, 1.2 above
										// waterPos, by 0.15 per 50 ms. From 0.2 above, seven steps
										// end at 1.25 above.
										double hoverY = waterPos.getY() + 1.2;
										serverLevel.getServer().execute(() -> serverLevel.playSound(null, x, waterPos.getY(), z, SoundEvents.SHULKER_OPEN, SoundSource.HOSTILE, 2.5F, 0.8F));
										
										double rY = currentY;
										while (rY < hoverY) {
											rY += 0.15;
											final double fY = rY;
											serverLevel.getServer().execute(() -> shulker.setPos(x, fY, z));
											serverLevel.getServer().execute(() -> serverLevel.sendParticles(ParticleTypes.END_ROD, x, fY + 0.5, z, 4, 0.3, 0.3, 0.3, 0.05));
											Thread.sleep(50);
										}

										// Six pulses of sound and portal particles play, 100 ms
										// apart.
										for (int i = 0; i < 6; i++) {
											serverLevel.getServer().execute(() -> serverLevel.playSound(null, x, hoverY, z, SoundEvents.SHULKER_AMBIENT, SoundSource.HOSTILE, 2.0F, 1.2F));
											serverLevel.getServer().execute(() -> serverLevel.sendParticles(ParticleTypes.PORTAL, x, hoverY + 0.5, z, 15, 0.5, 0.5, 0.5, 0.1));
											Thread.sleep(100);
										}

										serverLevel.getServer().execute(() -> {
											serverLevel.playSound(null, x, hoverY, z, SoundEvents.SHULKER_SHOOT, SoundSource.HOSTILE, 3.0F, 0.7F);
											// Shells are drawn at radius 0.5, 2.0, 3.5 and 5.0,
											// each with 18 points 20 degrees apart.
											for (double shellRadius = 0.5; shellRadius <= 5.0; shellRadius += 1.5) {
												for (int angleDeg = 0; angleDeg < 360; angleDeg += 20) {
													double rad = Math.toRadians(angleDeg);
													serverLevel.sendParticles(ParticleTypes.PORTAL, x + Math.cos(rad) * shellRadius, hoverY + 0.5, z + Math.sin(rad) * shellRadius, 2, 0.1, 0.1, 0.1, 0.0);
													serverLevel.sendParticles(ParticleTypes.ENCHANTED_HIT, x + Math.cos(rad) * shellRadius, hoverY + 0.5, z + Math.sin(rad) * shellRadius, 1, 0.0, 0.0, 0.0, 0.0);
												}
											}

											AABB area = new AABB(x - 8.0, waterPos.getY() - 2, z - 8.0, x + 8.0, waterPos.getY() + 5, z + 8.0);
											serverLevel.getEntitiesOfClass(LivingEntity.class, area, entity -> entity != finalOwner && entity != shulker).forEach(target -> {
												// The blast deals 8 damage and 3.5 s of levitation
												// with no knockback, and the caster is credited as
												// the indirect attacker.
												target.hurt(serverLevel.damageSources().indirectMagic(shulker, finalOwner), 8.0F);
												target.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 70, 0));
											});
										});
										Thread.sleep(400);
										
										serverLevel.getServer().execute(() -> serverLevel.playSound(null, x, hoverY, z, SoundEvents.SHULKER_CLOSE, SoundSource.HOSTILE, 2.5F, 0.8F));
										// The shulker sinks from the hover height rY, 0.25 per 30
										// ms, covering 3.75 blocks to startY in about 15 steps.
										double sY = rY;
										while (sY > startY) {
											sY -= 0.25;
											final double fY = sY;
											serverLevel.getServer().execute(() -> shulker.setPos(x, fY, z));
											Thread.sleep(30);
										}
										serverLevel.getServer().execute(() -> { shulker.discard(); serverLevel.setBlockAndUpdate(waterPos, Blocks.AIR.defaultBlockState()); });

									} else if (summonedMob instanceof ElderGuardian guardian) {
										// Elder guardian: a large splash, then twelve bobbing
										// steps of 60 ms.
										serverLevel.getServer().execute(() -> serverLevel.playSound(null, x, waterPos.getY(), z, SoundEvents.ELDER_GUARDIAN_AMBIENT, SoundSource.HOSTILE, 3.5F, 0.5F));
										serverLevel.getServer().execute(() -> serverLevel.sendParticles(ParticleTypes.SPLASH, x, waterPos.getY() + 1.0, z, 80, 2.0, 2.0, 2.0, 0.1));
										
										for (int i = 0; i < 12; i++) {
											// The height swings 0.4 around 0.5 above waterPos, so
											// it stays between 0.1 and 0.9. At i 3, sin 1.5 is
											// about 0.997, which gives about 0.9.
											double hY = waterPos.getY() + 0.5 + Math.sin(i * 0.5) * 0.4;
											serverLevel.getServer().execute(() -> guardian.setPos(x, hY, z));
											serverLevel.getServer().execute(() -> serverLevel.sendParticles(ParticleTypes.SPLASH, x, waterPos.getY() + 0.2, z, 15, 1.5, 0.2, 1.5, 0.2));
											Thread.sleep(60);
										}

										serverLevel.getServer().execute(() -> serverLevel.playSound(null, x, waterPos.getY(), z, SoundEvents.ELDER_GUARDIAN_CURSE, SoundSource.HOSTILE, 3.0F, 1.0F));
										// Three rings are drawn at radius 1, 3 and 5, each of 30
										// points 12 degrees apart, 100 ms apart.
										for (int r = 0; r < 3; r++) {
											final double radius = 1.0 + (r * 2.0);
											serverLevel.getServer().execute(() -> {
												for (int angleDeg = 0; angleDeg < 360; angleDeg += 12) {
													double rad = Math.toRadians(angleDeg);
													serverLevel.sendParticles(ParticleTypes.EFFECT, x + Math.cos(rad) * radius, waterPos.getY() + 1.0, z + Math.sin(rad) * radius, 2, 0.1, 0.1, 0.1, 0.01);
												}
											});
											Thread.sleep(100);
										}

										serverLevel.getServer().execute(() -> {
											serverLevel.playSound(null, x, waterPos.getY(), z, SoundEvents.ELDER_GUARDIAN_DEATH, SoundSource.HOSTILE, 3.0F, 0.6F);
											serverLevel.playSound(null, x, waterPos.getY(), z, SoundEvents.FISHING_BOBBER_SPLASH, SoundSource.BLOCKS, 4.0F, 0.5F);
											
											serverLevel.sendParticles(ParticleTypes.EXPLOSION, x, waterPos.getY() + 0.5, z, 4, 1.0, 0.5, 1.0, 0.0);
											AABB area = new AABB(x - 9.0, waterPos.getY() - 3, z - 9.0, x + 9.0, waterPos.getY() + 5, z + 9.0);
											serverLevel.getEntitiesOfClass(LivingEntity.class, area, entity -> entity != finalOwner && entity != guardian).forEach(target -> {
												// This is plain magic damage with no attacker
												// credited. It adds slowness amplifier 2 for 8 s and
												// 3 s of blindness.
												target.hurt(serverLevel.damageSources().magic(), 26.0F);
												target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 160, 2));
												target.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 60, 0));
												// The new velocity replaces the target's movement:
												// 0.4 times its horizontal offset outward and 1.5
												// down. A target 5 blocks east gets 2.0 east.
												target.setDeltaMovement(new Vec3((target.getX() - x) * 0.4, -1.5, (target.getZ() - z) * 0.4));
											});
										});
										
										// The guardian sinks from currentY, not from its last
										// bobbing height, 0.3 per 30 ms. The 2.7 blocks take about
										// nine steps.
										double sY = currentY;
										while (sY > startY) {
											sY -= 0.3;
											final double fY = sY;
											serverLevel.getServer().execute(() -> guardian.setPos(x, fY, z));
											Thread.sleep(30);
										}
										serverLevel.getServer().execute(() -> { guardian.discard(); serverLevel.setBlockAndUpdate(waterPos, Blocks.AIR.defaultBlockState()); });

									} else if (summonedMob instanceof Slime slimeMob) {
										// Slime: leaps from currentY to at least 4.5 above
										// waterPos in steps of 0.4 every 30 ms. From 0.2 above,
										// eleven steps end at 4.6 above.
										serverLevel.getServer().execute(() -> serverLevel.playSound(null, x, waterPos.getY(), z, SoundEvents.SLIME_ATTACK, SoundSource.HOSTILE, 3.0F, 0.5F));
										double jumpY = waterPos.getY() + 4.5;
										
										double cY = currentY;
										while (cY < jumpY) {
											cY += 0.4;
											final double fY = cY;
											serverLevel.getServer().execute(() -> slimeMob.setPos(x, fY, z));
											Thread.sleep(30);
										}
										
										// The slime falls 0.5 per 20 ms. Math.max keeps every
										// posted height at or above 0.1 over waterPos, even when
										// the last step overshoots.
										while (cY > waterPos.getY() + 0.1) {
											cY -= 0.5;
											final double fY = Math.max(cY, waterPos.getY() + 0.1);
											serverLevel.getServer().execute(() -> slimeMob.setPos(x, fY, z));
											Thread.sleep(20);
										}

										serverLevel.getServer().execute(() -> {
											serverLevel.playSound(null, x, waterPos.getY(), z, SoundEvents.SLIME_SQUISH, SoundSource.HOSTILE, 4.0F, 0.6F);
											serverLevel.sendParticles(ParticleTypes.ITEM_SLIME, x, waterPos.getY() + 0.5, z, 150, 2.5, 0.5, 2.5, 0.4);
											
											AABB area = new AABB(x - 8.0, waterPos.getY() - 2, z - 8.0, x + 8.0, waterPos.getY() + 4, z + 8.0);
											serverLevel.getEntitiesOfClass(LivingEntity.class, area, entity -> entity != finalOwner && entity != slimeMob).forEach(target -> {
												// The blast deals 20 damage credited to the slime,
												// plus slowness amplifier 4 and weakness amplifier 2
												// for 5 s each.
												target.hurt(serverLevel.damageSources().mobAttack(slimeMob), 20.0F);
												target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 100, 4));
												target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 100, 2));
											});
										});
										Thread.sleep(600);
										serverLevel.getServer().execute(() -> { slimeMob.discard(); serverLevel.setBlockAndUpdate(waterPos, Blocks.AIR.defaultBlockState()); });
									}

								} catch (Exception e) {
									// Only exceptions thrown on this thread, such as an
									// interrupted sleep, arrive here. A failure inside a posted
									// task happens on the server thread and never reaches this
									// catch.
									serverLevel.getServer().execute(() -> {
										if (summonedMob != null) summonedMob.discard();
										serverLevel.setBlockAndUpdate(waterPos, Blocks.AIR.defaultBlockState());
									});
								}
							}).start();
						}
					}
					// The snowball is removed after any block hit. The sequence holds its own
					// references and does not need the snowball.
					this.discard();
				}
			};

			// Setting the owner lets onHitBlock find the caster, who is then excluded from damage
			// and credited by some attacks.
			logicRadar.setOwner(player);
			logicRadar.setPos(player.getX(), player.getEyeY() - 0.1, player.getZ());
			logicRadar.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.4F, 1.0F);
			level.addFreshEntity(logicRadar);
		}

		// The stat is awarded on both sides on every use, whether or not the snowball later hits
		// anything.
		player.awardStat(Stats.ITEM_USED.get(this));
		return InteractionResult.SUCCESS;
	}
}
