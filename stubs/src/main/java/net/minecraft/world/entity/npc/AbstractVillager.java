// Stand-in for Minecraft's AbstractVillager.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public abstract class AbstractVillager extends Entity {
    protected MerchantOffers offers;

    public AbstractVillager(EntityType<? extends AbstractVillager> entityType, Level level) {
        super(entityType, level);
    }

    /** Filled from the trades the first time they are asked for. */
    public MerchantOffers m_6616_() {
        if (offers == null) {
            offers = new MerchantOffers();
            updateTrades();
        }
        return offers;
    }

    protected abstract void updateTrades();
}
