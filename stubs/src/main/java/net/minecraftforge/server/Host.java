// Stand-in for the game host with Forge and JEI; main is the example, doing the host's part of each job.
package net.minecraftforge.server;

import com.google.gson.JsonParser;
import com.midatix.forge.*;
import com.midatix.structure.StructureFeatureConfiguration;
import it.unimi.dsi.fastutil.ints.*;
import java.io.IOException;
import java.nio.file.Path;
import java.util.*;
import mezz.jei.api.*;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;

public class Host {
    public static final Set<String> MODS = new LinkedHashSet<>();
    public static final VillagerType PLAINS = BuiltInRegistries.f_256934_.register("plains", new VillagerType());
    public static final VillagerType DESERT = BuiltInRegistries.f_256934_.register("desert", new VillagerType());
    public static final VillagerProfession FARMER = ForgeRegistries.VILLAGER_PROFESSIONS.register("farmer", new VillagerProfession());
    public static final BlockState BED_HEAD = Blocks.RED_BED.defaultBlockState().m_61124_(BlockStateProperties.f_61391_, BedPart.HEAD);
    public static final BlockPos START = new BlockPos(0, 64, 0), RED = new BlockPos(100, 64, 0), BLUE = new BlockPos(0, 64, 100);
    public static final ResourceLocation FEATURE_ID = new ResourceLocation("integrated_camps:structure_feature");

    static {
        for (String item : "air wheat carrot potato beetroot bread book".split(" ")) BuiltInRegistries.f_257033_.register(item, new Item());
        BuiltInRegistries.f_256876_.register("sharpness", new Enchantment());
        BuiltInRegistries.f_256980_.register("healing", new Potion());
    }

    /** Constructs a @Mod class once, as Forge does. */
    public static synchronized void load(Class<?> modClass) throws ReflectiveOperationException {
        if (MODS.add(modClass.getAnnotation(Mod.class).value())) modClass.getConstructor().newInstance();
    }

    public static void reload(Path pack) throws IOException {
        var event = new AddReloadListenerEvent(new ArrayList<>());
        MinecraftForge.EVENT_BUS.post(event);
        for (var listener : event.listeners()) listener.reload(pack);
    }

    /** Forge's trade building, through VillagerTradesEvent. */
    public static void buildTrades() {
        for (VillagerProfession profession : ForgeRegistries.VILLAGER_PROFESSIONS) {
            // Starts from the live trade table, so each call builds on the previous call's result;
            // Forge starts every rebuild from a copy of the vanilla trades.
            var old = VillagerTrades.f_35627_.getOrDefault(profession, new Int2ObjectOpenHashMap<>());
            Int2ObjectMap<List<ItemListing>> trades = new Int2ObjectOpenHashMap<>();
            for (int level = 1; level <= 5; level++) trades.put(level, new ArrayList<>(Arrays.asList(old.getOrDefault(level, new ItemListing[0]))));
            MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
            Int2ObjectMap<ItemListing[]> built = new Int2ObjectOpenHashMap<>();
            for (var e : trades.int2ObjectEntrySet()) built.put(e.getIntKey(), e.getValue().toArray(new ItemListing[0]));
            VillagerTrades.f_35627_.put(profession, built);
        }
    }

    public static IRecipeRegistration startJei(Class<? extends IModPlugin> pluginClass) throws ReflectiveOperationException {
        var registration = new IRecipeRegistration();
        // Calls only registerRecipes, whereas JEI first runs the plugin's other register steps
        // such as registerCategories.
        if (pluginClass.isAnnotationPresent(JeiPlugin.class)) pluginClass.getConstructor().newInstance().registerRecipes(registration);
        return registration;
    }

    private static void camp(Level level, BlockPos bed, Block banner) {
        level.m_7731_(bed, BED_HEAD, 3);
        level.m_7731_(bed.offset(-1, 0, 0), Blocks.RED_BED.defaultBlockState(), 3);
        level.m_7731_(bed.offset(0, 0, 2), banner.defaultBlockState(), 3);
    }

    /** Red camps at START and RED, a blue one at BLUE, and a player with a filled map of the last two in slot 0. */
    public static Player camps(Level level) {
        camp(level, START, Blocks.RED_BANNER);
        camp(level, RED, Blocks.RED_BANNER);
        camp(level, BLUE, Blocks.BLUE_BANNER);
        var player = new Player(level);
        player.m_150109_().f_35976_.set(0, MapItem.create(level));
        for (BlockPos camp : List.of(RED, BLUE)) MapItem.m_42853_(player.m_150109_().f_35976_.get(0), level).toggleBanner(level, camp.offset(0, 0, 2));
        return player;
    }

    public static void main(String[] args) throws Exception {
        load(TravelPassagesModForge.class);
        System.out.println(FEATURE_ID + ": " + ForgeRegistries.FEATURES.m_7745_(FEATURE_ID).getClass().getName() + ", config " + ModLoadingContext.get().getConfig(ModConfig.Type.COMMON).getValues());
        var level = new Level(false, new RandomSource(1));
        var player = camps(level);
        player.m_5802_(START);
        System.out.println("red camps " + START + " " + RED + ", blue camp " + BLUE + "; player sleeps at " + player.m_20183_() + ", occupied beds " + occupiedBeds(level));
        player.stopSleepInBed();
        System.out.println("player woke up at " + player.m_20183_() + ", occupied beds " + occupiedBeds(level));
        if (args.length > 0) {
            reload(Path.of(args[0]));
            buildTrades();
            var villager = villager(PLAINS, 1, new RandomSource(3));
            System.out.println("plains farmer offers " + villager.m_6616_());
            villager.restock();
            System.out.println("after restock " + villager.m_6616_());
        }
        for (var page : startJei(TravelPassagesJeiPlugin.class).getInfoPages()) System.out.println("JEI " + page.ingredients() + ": " + page.text().get(0).getString());
        var server = new ServerLevel(new RandomSource(0));
        System.out.println("worldgen placed travel_passages:camp: " + place(server, "travel_passages:camp") + " " + server.getBlocks());
    }

    /** Worldgen: gives the level a camp template; the feature places the template its decoded config names. */
    public static boolean place(ServerLevel server, String structure) {
        server.m_215082_().templates().put(new ResourceLocation("travel_passages:camp"), new StructureTemplate(Map.of(new BlockPos(0, 0, 0), BED_HEAD, new BlockPos(0, 0, 2), Blocks.BLUE_BANNER.defaultBlockState())));
        var config = StructureFeatureConfiguration.CODEC.decode(JsonParser.parseString("{\"structure\": \"" + structure + "\"}"));
        return ((Feature<StructureFeatureConfiguration>) ForgeRegistries.FEATURES.m_7745_(FEATURE_ID)).place(config, server, server.m_213780_(), new BlockPos(10, 70, 10));
    }

    public static Villager villager(VillagerType type, int level, RandomSource random) {
        return new Villager(null, new Level(false, random), new VillagerData(type, FARMER, level)) { { f_19796_ = random; } };
    }

    public static List<BlockPos> occupiedBeds(Level level) {
        return level.getBlocks().entrySet().stream().filter(e -> e.getValue().m_60734_() instanceof BedBlock && e.getValue().m_61143_(BedBlock.f_49441_)).map(Map.Entry::getKey).toList();
    }
}
