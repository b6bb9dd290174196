// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

import com.mojang.serialization.Codec;

public record ResourceLocation(String namespace, String path) {
    public static final Codec<ResourceLocation> f_135803_ = json -> new ResourceLocation(json.getAsString());

    /**
     * Accepts any characters; Minecraft throws on invalid ones.
     */
    public ResourceLocation(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    @Override public String toString() { return namespace + ":" + path; }
}
