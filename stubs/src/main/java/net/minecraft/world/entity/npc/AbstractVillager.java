// Stand-in for Minecraft's AbstractVillager.
package net.minecraft.world.entity.npc;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;

public abstract class AbstractVillager extends Entity {
    protected List<MerchantOffer> offers;

    public AbstractVillager(EntityType<? extends AbstractVillager> entityType, Level level) {
        super(entityType, level);
    }

    public List<MerchantOffer> m_6616_() {
        if (offers == null) {
            offers = new ArrayList<>();
            updateTrades();
        }
        return offers;
    }

    protected abstract void updateTrades();
}
