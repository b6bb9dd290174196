// Stand-in for Minecraft's SimpleJsonResourceReloadListener: reads data/<ns>/<directory>/**.json of a data pack folder.
package net.minecraft.server.packs.resources;

import com.google.gson.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;
import org.apache.logging.log4j.LogManager;

public abstract class SimpleJsonResourceReloadListener {
    private final Gson gson;
    private final String directory;

    public SimpleJsonResourceReloadListener(Gson gson, String directory) {
        this.gson = gson;
        this.directory = directory;
    }

    protected abstract void apply(Map<ResourceLocation, JsonElement> object, ResourceManager resourceManager, ProfilerFiller profilerFiller);

    public void reload(Path pack) throws IOException {
        Map<ResourceLocation, JsonElement> found = new HashMap<>();
        Path data = pack.resolve("data");
        List<Path> files;
        try (var walk = Files.walk(data)) { files = walk.map(data::relativize).filter(f -> f.getNameCount() > 2 && f.getName(1).toString().equals(directory) && f.toString().endsWith(".json")).toList(); }
        for (Path file : files) {
            String path = file.subpath(2, file.getNameCount()).toString();
            var id = new ResourceLocation(file.getName(0).toString(), path.substring(0, path.length() - 5));
            try (Reader reader = Files.newBufferedReader(data.resolve(file))) {
                found.put(id, gson.fromJson(reader, JsonElement.class));
            } catch (RuntimeException e) {
                LogManager.getLogger().error("Couldn't parse data file " + id + ": " + e);
            }
        }
        // Passes null for the resource manager and profiler, where Minecraft supplies both.
        apply(found, null, null);
    }
}
