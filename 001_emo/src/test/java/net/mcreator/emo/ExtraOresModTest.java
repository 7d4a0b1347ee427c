/*
 * JUnit tests that load the mod once and check it through the game's own APIs. They cover registry
 * ids and their order, creative tab contents against the language file, the rainbow water links,
 * and the duper trade table. They also follow the shoe rack from a right-click through the client
 * screen and a save and reload. Private helpers do the repeated checks: rightClick drives a use
 * through player.f_8941_ and returns the open menu, and postTrades fires a VillagerTradesEvent on
 * a fresh table with levels 1 to 5.
 */
package net.mcreator.emo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableSet;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.mcreator.emo.init.ExtraOresModBlockEntities;
import net.mcreator.emo.init.ExtraOresModBlocks;
import net.mcreator.emo.init.ExtraOresModFluidTypes;
import net.mcreator.emo.init.ExtraOresModFluids;
import net.mcreator.emo.init.ExtraOresModItems;
import net.mcreator.emo.init.ExtraOresModMenus;
import net.mcreator.emo.init.ExtraOresModTabs;
import net.mcreator.emo.init.ExtraOresModVillagerProfessions;
import net.mcreator.emo.client.gui.ShoeRackStorageScreen;
import net.mcreator.emo.world.inventory.ShoeRackStorageMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ExtraOresModTest {
	@BeforeAll
	static void load() {
		// Runs once before any test, so every deferred register is filled before the get() calls
		// below.
		ModLoader.load();
	}

	@Test
	void registersEveryEntryUnderExtraOresIds() {
		// assertIds compares full ids in order, so adding or reordering a registration in an init
		// class means updating these lists.
		assertIds(ExtraOresModBlocks.REGISTRY, "shoe_rack", "rainbow_block", "rainbow_leaf_block", "rainbow_water", "rainbow_log", "rainbow_dimension_portal");
		assertIds(ExtraOresModItems.REGISTRY, "singularity_ingot", "rainbow_ingot", "space_ingot", "creative_ingot", "diamond_ingot", "switch_ingot", "shoe_rack", "rainbow_block", "rainbow_leaf_block",
				"rainbow_water_bucket", "rainbow_log", "rainbow_dimension", "half_rainbow_1", "half_rainbow_2", "full_rainbow", "charger");
		assertIds(ExtraOresModFluids.REGISTRY, "rainbow_water", "flowing_rainbow_water");
		assertIds(ExtraOresModFluidTypes.REGISTRY, "rainbow_water");
		assertIds(ExtraOresModMenus.REGISTRY, "shoe_rack_storage");
		assertIds(ExtraOresModTabs.REGISTRY, "extraores", "random_stuff");
		assertIds(ExtraOresModBlockEntities.REGISTRY, "shoe_rack");
		assertIds(ExtraOresModVillagerProfessions.POI_TYPES, "duper");
		assertIds(ExtraOresModVillagerProfessions.PROFESSIONS, "duper");
		// The item registered as shoe_rack must be the very object the block reports through
		// m_5456_.
		assertSame(ExtraOresModItems.SHOE_RACK.get(), ExtraOresModBlocks.SHOE_RACK.get().m_5456_());
	}

	@Test
	void creativeTabsListTheirItemsInOrderUnderTitlesFromTheLangFile() throws IOException {
		// Titles come from en_us.json through each tab's display key; the item lists are ordered,
		// so the extraores tab must end with half_rainbow_1.
		assertTab(ExtraOresModTabs.EXTRAORES.get(), "Extra Ores", "singularity_ingot", "rainbow_ingot", "space_ingot", "creative_ingot", "diamond_ingot", "switch_ingot", "half_rainbow_1");
		assertTab(ExtraOresModTabs.RANDOM_STUFF.get(), "Random Stuff", "shoe_rack", "rainbow_block", "rainbow_leaf_block", "rainbow_water_bucket", "rainbow_log", "rainbow_dimension", "charger");
	}

	@Test
	void rainbowWaterJoinsBucketFluidsAndBlockAndRendersTranslucent() {
		BucketItem bucket = (BucketItem) ExtraOresModItems.RAINBOW_WATER_BUCKET.get();
		FlowingFluid source = ExtraOresModFluids.RAINBOW_WATER.get();
		FlowingFluid flowing = ExtraOresModFluids.FLOWING_RAINBOW_WATER.get();
		assertSame(source, bucket.getFluid());
		assertSame(Items.f_42446_, bucket.m_41469_());
		assertEquals(1, bucket.m_41459_());
		// The source and flowing fluids must agree on every link, so both are checked against the
		// same bucket, type and block.
		for (FlowingFluid fluid : List.of(source, flowing)) {
			assertSame(bucket, fluid.m_6859_());
			assertSame(source, fluid.m_5615_());
			assertSame(flowing, fluid.m_5613_());
			assertSame(ExtraOresModFluidTypes.RAINBOW_WATER_TYPE.get(), ((ForgeFlowingFluid) fluid).getFluidType());
			assertSame(ExtraOresModBlocks.RAINBOW_WATER.get(), fluid.m_76145_().m_76188_().m_60734_());
			// Each fluid's render layer must be the same object as RenderType.m_110466_.
			assertSame(RenderType.m_110466_(), ItemBlockRenderTypes.m_109287_(fluid.m_76145_()));
		}
		assertSame(source, ((LiquidBlock) ExtraOresModBlocks.RAINBOW_WATER.get()).getFluid());
	}

	@Test
	void shoeRackShowsWhatIsPutInOnItsScreenAndKeepsItThroughASave() {
		// Builds a server level, adds a player, places the rack at (3, 64, 3) with flag 3, then
		// opens it by right-click.
		ServerLevel level = new MinecraftServer().m_129783_();
		ServerPlayer player = new ServerPlayer(level);
		level.m_7967_(player);
		BlockPos pos = new BlockPos(3, 64, 3);
		BlockState state = ExtraOresModBlocks.SHOE_RACK.get().m_49966_();
		level.m_7731_(pos, state, 3);
		ShoeRackStorageMenu menu = rightClick(player, level, pos);
		assertSame(ExtraOresModMenus.SHOE_RACK_STORAGE.get(), menu.m_6772_());
		// 9 rack slots plus 36 player slots, the layout ShoeRackStorageMenu builds.
		assertEquals(9 + 36, menu.f_38839_.size());
		// Slots 0 and 4 are rack slots, so these writes land in the block entity's container; slot
		// 1 is left untouched for assertHolds.
		menu.m_38853_(0).m_5852_(new ItemStack(Items.f_42416_, 5));
		menu.m_38853_(4).m_5852_(new ItemStack(Items.f_42417_, 2));
		player.m_6915_();
		// The second open must show the items from the block entity, not from the first menu
		// object.
		ShoeRackStorageMenu reopened = rightClick(player, level, pos);
		ShoeRackStorageScreen screen = assertInstanceOf(ShoeRackStorageScreen.class, Minecraft.m_91087_().f_91080_);
		// The client's menu is a separate object built from the buffer's position, so matching
		// contents show the position reached the client and found the same rack.
		assertNotSame(reopened, screen.m_6262_(), "the client's menu, built from the buffer");
		assertHolds(screen.m_6262_());

		// Saves the rack to a tag, rebuilds it in a fresh level with BlockEntity.m_155241_ at the
		// same position and state, and has a new player open it; the items must survive.
		CompoundTag saved = level.m_7702_(pos).m_187481_();
		ServerLevel reloaded = new MinecraftServer().m_129783_();
		reloaded.m_7731_(pos, state, 3);
		reloaded.m_151523_(BlockEntity.m_155241_(pos, state, saved));
		ServerPlayer visitor = new ServerPlayer(reloaded);
		reloaded.m_7967_(visitor);
		assertHolds(rightClick(visitor, reloaded, pos));
	}

	@Test
	void duperGetsItsThreeLevelOneTradesAndOtherProfessionsNone() {
		// Level 1 trades for the duper profession; postTrades prefills levels 1 to 5.
		List<ItemListing> duper = postTrades(ExtraOresModVillagerProfessions.DUPER.get()).get(1);
		assertEquals(3, duper.size());
		// Each listing must offer 1 price item for 2 result items with 5 as its last checked
		// value; the first two allow 9999 uses at multiplier 0, the third 10 uses at 0.05.
		assertOffer(duper.get(0), Items.f_151050_, Items.f_42416_, 9999, 0f);
		assertOffer(duper.get(1), Items.f_151053_, Items.f_42417_, 9999, 0f);
		assertOffer(duper.get(2), Items.f_151051_, Items.f_151052_, 10, 0.05f);
		// A profession whose predicates reject everything must receive no trades at any level, so
		// the duper trade handler has to check the profession.
		VillagerProfession other = new VillagerProfession("other", poi -> false, poi -> false, ImmutableSet.of(), ImmutableSet.of(), null);
		assertTrue(postTrades(other).values().stream().allMatch(List::isEmpty));
	}

	private static void assertIds(DeferredRegister<?> register, String... paths) {
		List<String> ids = new ArrayList<>();
		for (RegistryObject<?> entry : register.getEntries()) {
			// Fails on the first entry not yet present, naming its id in the message.
			assertTrue(entry.isPresent(), entry.getId() + " is not registered");
			ids.add(entry.getId().toString());
		}
		// Each expected path gets the extra_ores: prefix, so a register under another namespace
		// fails here.
		assertEquals(List.of(paths).stream().map(p -> "extra_ores:" + p).toList(), ids);
	}

	private static void assertTab(CreativeModeTab tab, String title, String... paths) throws IOException {
		// Reads the bundled en_us.json as UTF-8 text and finds the title with a regular
		// expression, not a JSON parser.
		String lang = new String(ExtraOresMod.class.getResourceAsStream("/assets/extra_ores/lang/en_us.json").readAllBytes(), StandardCharsets.UTF_8);
		String key = tab.m_40786_().getString();
		// Matches "key" : "value" with any whitespace around the colon; the key is quoted so its
		// dots stay literal, and the value ends at the first double quote.
		Matcher entry = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*\"([^\"]*)\"").matcher(lang);
		assertTrue(entry.find(), key + " has no language entry");
		assertEquals(title, entry.group(1));
		// Maps each listed stack to the path of its item's registry id and compares the lists in
		// order.
		assertEquals(List.of(paths), tab.m_261235_().stream().map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135815_()).toList());
	}

	private static void assertHolds(ShoeRackStorageMenu menu) {
		assertSame(Items.f_42416_, menu.m_38853_(0).m_7993_().m_41720_());
		assertEquals(5, menu.m_38853_(0).m_7993_().m_41613_());
		// Slot 1 was never filled, so it must still be empty; this catches items shifting between
		// slots.
		assertTrue(menu.m_38853_(1).m_7993_().m_41619_());
		assertSame(Items.f_42417_, menu.m_38853_(4).m_7993_().m_41720_());
		assertEquals(2, menu.m_38853_(4).m_7993_().m_41613_());
	}

	private static ShoeRackStorageMenu rightClick(ServerPlayer player, ServerLevel level, BlockPos pos) {
		// The hit point is the centre of the top face of the block at (3, 64, 3): x and z 3.5, y
		// 65.
		BlockHitResult hit = new BlockHitResult(new Vec3(3.5, 65, 3.5), Direction.UP, pos, false);
		// The use must return SUCCESS and leave a ShoeRackStorageMenu as the player's open
		// container, which is returned for further checks.
		assertEquals(InteractionResult.SUCCESS, player.f_8941_.m_7179_(player, level, ItemStack.f_41583_, InteractionHand.MAIN_HAND, hit));
		return assertInstanceOf(ShoeRackStorageMenu.class, player.f_36096_);
	}

	private static Int2ObjectMap<List<ItemListing>> postTrades(VillagerProfession profession) {
		Int2ObjectMap<List<ItemListing>> trades = new Int2ObjectOpenHashMap<>();
		// Empty lists for levels 1 to 5 let handlers add to any level; the same map is returned
		// after the event.
		for (int tradeLevel = 1; tradeLevel <= 5; tradeLevel++)
			trades.put(tradeLevel, new ArrayList<>());
		MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
		return trades;
	}

	private static void assertOffer(ItemListing listing, Item price, Item result, int maxUses, float priceMultiplier) {
		// Both arguments are passed as null, so each listing under test must build its offer
		// without them.
		MerchantOffer offer = listing.m_213663_(null, null);
		assertSame(price, offer.m_45352_().m_41720_());
		assertEquals(1, offer.m_45352_().m_41613_());
		// The second cost slot must be empty: each duper trade takes one kind of item.
		assertTrue(offer.m_45364_().m_41619_());
		assertSame(result, offer.m_45368_().m_41720_());
		assertEquals(2, offer.m_45368_().m_41613_());
		assertEquals(maxUses, offer.m_45373_());
		assertEquals(5, offer.m_45379_());
		assertEquals(priceMultiplier, offer.m_45378_());
	}
}
