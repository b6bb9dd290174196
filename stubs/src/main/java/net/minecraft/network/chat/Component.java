// Stand-in for Minecraft's Component: a translatable text, shown as the en_us entry of a loaded mod's lang file.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.minecraftforge.server.Host;

public record Component(String key) {
    public static Component m_237115_(String key) { return new Component(key); }

    public String getString() {
        for (String modId : Host.MODS) {
            var in = Component.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json");
            var text = in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get(key);
            if (text != null) return text.getAsString();
        }
        return key;
    }
}
