// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;

public class Player extends Entity {
    private final Inventory inventory = new Inventory();
    private BlockPos sleepingPos;

    public Player(Level level) { super(null, level); }

    public Inventory m_150109_() { return inventory; }

    public void m_5802_(BlockPos pos) {
        position = pos;
        sleepingPos = pos;
        setBedOccupied(true);
    }

    /** Posts the wake-up while the bed is still occupied, then frees the bed now slept in. */
    public void stopSleepInBed() {
        MinecraftForge.EVENT_BUS.post(new PlayerWakeUpEvent(this));
        // Leaves the position unchanged, whereas Minecraft stands the player beside the bed on
        // waking.
        setBedOccupied(false);
    }

    private void setBedOccupied(boolean occupied) {
        BlockState state = m_9236_().m_8055_(sleepingPos);
        if (state.m_60734_() instanceof BedBlock) m_9236_().m_7731_(sleepingPos, state.m_61124_(BedBlock.f_49441_, occupied), 3);
    }
}
