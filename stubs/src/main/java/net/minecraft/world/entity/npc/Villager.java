// Stand-in for Minecraft's Villager.
package net.minecraft.world.entity.npc;

import java.util.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager {
    private final VillagerData data;

    public Villager(EntityType<? extends Villager> entityType, Level level, VillagerData data) {
        super(entityType, level);
        this.data = data;
    }

    public VillagerData m_7141_() { return data; }

    public VillagerType m_28554_() { return data.m_35560_(); }

    /** Up to two distinct listings of the current level, picked with the villager's own random. */
    @Override protected void updateTrades() {
        var levels = VillagerTrades.f_35627_.get(data.m_35571_());
        var listings = levels == null ? null : levels.get(data.level());
        if (listings == null) return;
        var left = new ArrayList<>(List.of(listings));
        for (int n = 0; n < 2 && !left.isEmpty(); n++) {
            MerchantOffer offer = left.remove(f_19796_.m_188503_(left.size())).m_213663_(this, f_19796_);
            if (offer != null) offers.add(offer);
        }
    }

    /**
     * Only resets each offer's uses; Minecraft's restock also updates demand and records the
     * restock.
     */
    public void restock() { m_6616_().forEach(MerchantOffer::resetUses); }

    public void catchUpDemand() { m_6616_().forEach(MerchantOffer::resetUses); }
}
