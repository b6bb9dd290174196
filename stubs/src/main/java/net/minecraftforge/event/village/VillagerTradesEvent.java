// Stand-in for Forge's VillagerTradesEvent.
package net.minecraftforge.event.village;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import java.util.List;
import net.minecraft.world.entity.npc.*;

public record VillagerTradesEvent(Int2ObjectMap<List<VillagerTrades.ItemListing>> getTrades, VillagerProfession getType) { }
