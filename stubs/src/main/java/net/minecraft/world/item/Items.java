// Stand-in for Minecraft's Items: each registers itself, as the game's do.
package net.minecraft.world.item;

import static net.minecraft.core.registries.BuiltInRegistries.f_257033_;

public class Items {
    public static final Item f_42676_ = f_257033_.register("map", new Item());
    public static final Item f_42573_ = f_257033_.register("filled_map", new MapItem());
    public static final Item f_42616_ = f_257033_.register("emerald", new Item());
}
