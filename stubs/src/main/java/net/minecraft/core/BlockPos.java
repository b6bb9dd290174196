// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import java.util.*;

public class BlockPos {
    /**
     * Mutable here so the box iterator can reuse one instance; Minecraft's BlockPos is immutable
     * and uses a mutable subclass instead.
     */
    private int x, y, z;

    public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }

    public BlockPos offset(BlockPos o) { return offset(o.x, o.y, o.z); }

    public BlockPos m_7949_() { return new BlockPos(x, y, z); }

    /** The box center±(dx,dy,dz), nearest first; the iterator reuses one mutable position. */
    public static Iterable<BlockPos> m_121925_(BlockPos center, int dx, int dy, int dz) {
        List<BlockPos> offsets = new ArrayList<>();
        for (int i = -dx; i <= dx; i++) for (int j = -dy; j <= dy; j++) for (int k = -dz; k <= dz; k++) offsets.add(new BlockPos(i, j, k));
        offsets.sort(Comparator.comparingInt(o -> Math.abs(o.x) + Math.abs(o.y) + Math.abs(o.z)));
        BlockPos mutable = new BlockPos(0, 0, 0);
        return () -> offsets.stream().map(o -> {
            mutable.x = center.x + o.x; mutable.y = center.y + o.y; mutable.z = center.z + o.z;
            return mutable;
        }).iterator();
    }

    @Override public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }
    @Override public int hashCode() { return (x * 31 + y) * 31 + z; }
    @Override public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
}
