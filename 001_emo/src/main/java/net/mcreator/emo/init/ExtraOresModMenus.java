/*
 * Registers the shoe rack storage menu type. IForgeMenuType.create wraps the ShoeRackStorageMenu
 * constructor so the client can build the menu from extra buffer data sent when it opens.
 */
package net.mcreator.emo.init;

import net.mcreator.emo.world.inventory.ShoeRackStorageMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ExtraOresModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "extra_ores");
	public static final RegistryObject<MenuType<ShoeRackStorageMenu>> SHOE_RACK_STORAGE = REGISTRY.register("shoe_rack_storage", () -> IForgeMenuType.create(ShoeRackStorageMenu::new));
}
