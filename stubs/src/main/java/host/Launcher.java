// Stand-in for the game's launcher and each loader's host part: starts the mod from its jar, weaves
// its mixins in a plain way (a hook runs by calling the mixin's handler), then plays the game one
// line of standard input at a time and prints what the player would see.
package host;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.Manifest;

import net.minecraft.class_4184;
import net.minecraft.class_437;
import net.minecraft.class_5636;
import net.minecraft.class_638;
import net.minecraft.class_758;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FogType;

import org.joml.Vector4f;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class Launcher {
    private enum Loader { FABRIC, NEOFORGE, FORGE }

    private static final ClassLoader CLASSES = Launcher.class.getClassLoader();
    private static final List<String> VANILLA_LEVELS = List.of("minecraft:overworld", "minecraft:the_nether", "minecraft:the_end");

    private final Minecraft mc = Minecraft.getInstance();
    private final Loader loader;
    private final Path configDir;
    private final Map<String, Class<?>> appliedMixins = new LinkedHashMap<>();
    private Object modMenu;
    private net.neoforged.fml.ModContainer neoForgeContainer;
    private net.minecraftforge.fml.ModContainer forgeContainer;

    public static void main(String[] args) throws Exception {
        Path configDir = null;
        List<String> mods = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--config" -> configDir = Path.of(args[++i]);
                case "--mods" -> mods.addAll(List.of(args[++i].split(",")));
                default -> throw new IllegalArgumentException("Unknown argument: " + args[i]);
            }
        }
        if (configDir == null) throw new IllegalArgumentException("Usage: Launcher --config DIR [--mods iris,...]");
        Launcher launcher = new Launcher(configDir, mods);
        launcher.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            launcher.step(line);
        }
    }

    public Launcher(Path configDir, List<String> mods) {
        this.configDir = configDir;
        if (CLASSES.getResource("fabric.mod.json") != null) {
            loader = Loader.FABRIC;
            net.fabricmc.loader.api.FabricLoader.getInstance().set(configDir, mods);
        } else if (CLASSES.getResource("META-INF/neoforge.mods.toml") != null) {
            loader = Loader.NEOFORGE;
            net.neoforged.fml.loading.FMLPaths.CONFIGDIR.set(configDir);
            net.neoforged.fml.loading.LoadingModList.get().set(mods);
        } else if (CLASSES.getResource("META-INF/mods.toml") != null) {
            loader = Loader.FORGE;
            net.minecraftforge.fml.loading.FMLPaths.CONFIGDIR.set(configDir);
            net.minecraftforge.fml.loading.LoadingModList.get().setLoadedModIds(mods);
        } else {
            throw new IllegalStateException("No mod metadata on the class path");
        }
    }

    /** Weaves the mixins the metadata names, then starts the mod the way its loader does. */
    public void start() throws Exception {
        switch (loader) {
            case FABRIC -> {
                JsonObject metadata = json("fabric.mod.json");
                for (JsonElement config : metadata.getAsJsonArray("mixins")) weave(config.getAsString());
                JsonObject entrypoints = metadata.getAsJsonObject("entrypoints");
                // Only the client entrypoints run in this stub; on a client, Fabric Loader runs
                // every main entrypoint before the client ones.
                for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
                    ((net.fabricmc.api.ClientModInitializer) create(entrypoint.getAsString())).onInitializeClient();
                }
                if (entrypoints.has("modmenu")) modMenu = create(entrypoints.getAsJsonArray("modmenu").get(0).getAsString());
            }
            case NEOFORGE -> {
                Config metadata = new TomlParser().parse(CLASSES.getResourceAsStream("META-INF/neoforge.mods.toml"), StandardCharsets.UTF_8);
                for (Config mixin : metadata.<List<Config>>get("mixins")) weave(mixin.get("config"));
                String modId = metadata.<List<Config>>get("mods").get(0).get("modId");
                neoForgeContainer = new net.neoforged.fml.ModContainer(modId);
                createMod(net.neoforged.fml.common.Mod.class, neoForgeContainer);
                neoForgeContainer.getEventBus().post(new net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent());
            }
            case FORGE -> {
                for (URL url : Collections.list(CLASSES.getResources("META-INF/MANIFEST.MF"))) {
                    try (InputStream in = url.openStream()) {
                        String configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                        if (configs != null) for (String config : configs.split(",")) weave(config.strip());
                    }
                }
                Config metadata = new TomlParser().parse(CLASSES.getResourceAsStream("META-INF/mods.toml"), StandardCharsets.UTF_8);
                forgeContainer = new net.minecraftforge.fml.ModContainer(metadata.<List<Config>>get("mods").get(0).get("modId"));
                createMod(net.minecraftforge.fml.common.Mod.class, forgeContainer);
                net.minecraftforge.client.event.RegisterKeyMappingsEvent.BUS.post(new net.minecraftforge.client.event.RegisterKeyMappingsEvent());
            }
        }
        System.out.println("started on " + loader.name().toLowerCase() + "; controls:");
        for (KeyMapping key : mc.options.keyMappings) {
            System.out.println("  " + Component.translatable(key.getName()).getString() + " (" + key.getCategory().label().getString() + ")");
        }
    }

    public void step(String line) throws Exception {
        String[] words = line.split(" ", 2);
        String arg = words.length > 1 ? words[1].strip() : "";
        switch (words[0]) {
            case "press" -> press(arg);
            case "tick" -> tick();
            case "world" -> world(arg.split(" +"));
            case "effect" -> {
                if (arg.equals("clear")) mc.player.removeAllEffects();
                else mc.player.addEffect(arg.equals("blindness") ? MobEffects.BLINDNESS : MobEffects.DARKNESS);
            }
            case "camera" -> mc.gameRenderer.mainCamera().setFluid(FogType.valueOf(arg.toUpperCase()));
            case "config" -> openConfigButton();
            case "screen" -> showScreen();
            case "escape" -> {
                if (mc.gui.screen() != null) mc.gui.screen().onClose();
            }
            case "click" -> click(arg, false);
            case "reset" -> click(arg, true);
            case "fog" -> showFog();
            case "file" -> {
                Path file = configDir.resolve(arg.isEmpty() ? "disablefog.json" : arg);
                System.out.println(Files.exists(file) ? Files.readString(file).strip() : file + " does not exist");
            }
            default -> System.out.println("unknown step: " + words[0]
                    + " (press, tick, world, effect, camera, config, screen, escape, click, reset, fog, file)");
        }
    }

    // ---- Starting ----

    private static JsonObject json(String resource) throws Exception {
        try (InputStream in = CLASSES.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException(resource + " is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static Object create(String className) throws Exception {
        Constructor<?> constructor = Class.forName(className, true, CLASSES).getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    /** Constructs the class in the mod's jar that carries the loader's @Mod annotation. */
    private void createMod(Class<? extends java.lang.annotation.Annotation> mod, Object container) throws Exception {
        URL metadata = CLASSES.getResource(loader == Loader.NEOFORGE ? "META-INF/neoforge.mods.toml" : "META-INF/mods.toml");
        for (var entry : Collections.list(((JarURLConnection) metadata.openConnection()).getJarFile().entries())) {
            String name = entry.getName();
            if (!name.endsWith(".class") || name.contains("$")) continue;
            Class<?> type = Class.forName(name.replace('/', '.').replace(".class", ""), false, CLASSES);
            // The stub builds every @Mod class in the jar through a constructor taking exactly the
            // container's type, while NeoForge also accepts constructors that take the mod event
            // bus or the dist.
            if (type.isAnnotationPresent(mod)) type.getConstructor(container.getClass()).newInstance(container);
        }
    }

    /** Lists the config's mixins and keeps those its plugin allows. */
    private void weave(String configName) throws Exception {
        JsonObject config = json(configName);
        String pkg = config.get("package").getAsString();
        IMixinConfigPlugin plugin = config.has("plugin") ? (IMixinConfigPlugin) create(config.get("plugin").getAsString()) : null;
        // Of the plugin's methods only onLoad and shouldApplyMixin are called here; Mixin also
        // calls getRefMapperConfig, acceptTargets, getMixins, preApply and postApply, so mixins a
        // plugin adds through getMixins are not woven by this stub.
        if (plugin != null) plugin.onLoad(pkg);
        for (String side : List.of("mixins", "client")) {
            if (!config.has(side)) continue;
            for (JsonElement name : config.getAsJsonArray(side)) {
                String mixin = pkg + "." + name.getAsString();
                String target = mixinTarget(mixin);
                boolean apply = plugin == null || plugin.shouldApplyMixin(target, mixin);
                System.out.println("mixin " + name.getAsString() + " on " + target + ": " + (apply ? "applied" : "skipped"));
                if (apply) appliedMixins.put(name.getAsString(), Class.forName(mixin, false, CLASSES));
            }
        }
    }

    /** @Mixin is kept in the class file only, so it is read from there. */
    private static String mixinTarget(String mixin) throws Exception {
        ClassNode node = new ClassNode();
        try (InputStream in = CLASSES.getResourceAsStream(mixin.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        for (AnnotationNode annotation : node.invisibleAnnotations) {
            if (!annotation.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")) continue;
            for (int i = 0; i < annotation.values.size(); i += 2) {
                // Only the first class in value or targets is used, and whichever of the two comes
                // first wins, whereas Mixin applies a mixin to each class it names.
                Object value = ((List<?>) annotation.values.get(i + 1)).get(0);
                if (annotation.values.get(i).equals("value")) return ((Type) value).getClassName();
                if (annotation.values.get(i).equals("targets")) return ((String) value).replace('/', '.');
            }
        }
        throw new IllegalStateException(mixin + " has no @Mixin target");
    }

    // ---- Playing ----

    private void press(String name) {
        for (KeyMapping key : mc.options.keyMappings) {
            if (key.getName().equals(name) || key.getName().endsWith("." + name)) {
                key.click();
                return;
            }
        }
        System.out.println("no key mapping " + name + " in the controls");
    }

    private void tick() {
        switch (loader) {
            // Client tick events fire only on a tick step, once per step, not once per game tick
            // as in the game.
            case FABRIC -> net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(mc);
            case NEOFORGE -> net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.ClientTickEvent.Post());
            case FORGE -> net.minecraftforge.event.TickEvent.ClientTickEvent.Post.BUS.post(new net.minecraftforge.event.TickEvent.ClientTickEvent.Post());
        }
    }

    /** Enters a world in the first dimension; the connection reports the vanilla levels and all given. */
    private void world(String[] dimensions) {
        Set<ResourceKey<Level>> levels = new LinkedHashSet<>();
        for (String id : VANILLA_LEVELS) levels.add(ResourceKey.create(Identifier.parse(id)));
        for (String id : dimensions) levels.add(ResourceKey.create(Identifier.parse(id)));
        mc.setLevel(new class_638(ResourceKey.create(Identifier.parse(dimensions[0]))), new ClientPacketListener(levels));
    }

    /** The config button of the mod list (Mod Menu's on Fabric), opened over that list. */
    private void openConfigButton() {
        Screen modList = new class_437(Component.literal("Mods"));
        mc.setScreen(modList);
        mc.setScreen(switch (loader) {
            case FABRIC -> ((com.terraformersmc.modmenu.api.ModMenuApi) modMenu).getModConfigScreenFactory().create(modList);
            case NEOFORGE -> neoForgeContainer.getCustomExtension(net.neoforged.neoforge.client.gui.IConfigScreenFactory.class)
                    .orElseThrow().createScreen(mc, modList);
            case FORGE -> forgeContainer.getCustomExtension(net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory.class)
                    .orElseThrow().screenFunction().apply(mc, modList);
        });
    }

    private Screen renderedScreen() {
        Screen screen = mc.gui.screen();
        if (screen != null) screen.extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0);
        return screen;
    }

    private static String text(AbstractWidget widget) {
        return widget.getMessage().getString();
    }

    private static List<AbstractWidget> widgets(OptionsList.AbstractEntry entry) {
        List<AbstractWidget> widgets = new ArrayList<>();
        for (GuiEventListener child : entry.children()) widgets.add((AbstractWidget) child);
        return widgets;
    }

    private void showScreen() {
        Screen screen = renderedScreen();
        if (screen == null) {
            System.out.println("no screen is open");
            return;
        }
        System.out.println("== " + screen.title.getString() + " ==");
        StringBuilder footer = new StringBuilder();
        for (AbstractWidget child : screen.children()) {
            if (!(child instanceof OptionsList list)) {
                footer.append("[").append(text(child)).append(child.active ? "" : " (off)").append("] ");
                continue;
            }
            int left = list.children().stream().filter(e -> !e.children().isEmpty())
                    .mapToInt(e -> widgets(e).get(0).getX()).min().orElse(0);
            for (OptionsList.AbstractEntry entry : list.children()) {
                List<AbstractWidget> widgets = widgets(entry);
                if (widgets.isEmpty()) continue;
                StringBuilder row = new StringBuilder(" ".repeat((widgets.get(0).getX() - left) / 5)).append(text(widgets.get(0)));
                for (AbstractWidget widget : widgets.subList(1, widgets.size())) {
                    row.append("  [").append(text(widget)).append(widget.active ? "" : " (off)").append("]");
                }
                System.out.println(row);
            }
        }
        if (!footer.isEmpty()) System.out.println(footer.toString().strip());
    }

    /** Clicks a row's value (or its reset), a section header or a footer button, found by its label. */
    private void click(String label, boolean reset) {
        Screen screen = renderedScreen();
        AbstractWidget target = null;
        for (AbstractWidget child : screen == null ? List.<AbstractWidget>of() : screen.children()) {
            if (child instanceof OptionsList list) {
                for (OptionsList.AbstractEntry entry : list.children()) {
                    List<AbstractWidget> widgets = widgets(entry);
                    if (target != null || widgets.isEmpty()) continue;
                    String name = text(widgets.get(0));
                    if (name.equals(label) || name.replaceFirst("^[+-] ", "").equals(label)) {
                        target = widgets.get(widgets.size() == 1 ? 0 : reset ? widgets.size() - 1 : 1);
                    }
                }
            } else if (target == null && text(child).equals(label)) {
                target = child;
            }
        }
        if (target == null) {
            System.out.println("nothing labelled \"" + label + "\" on the screen");
            return;
        }
        screen.mouseClicked(new MouseButtonEvent(target.getX() + target.getWidth() / 2.0, target.getY() + target.getHeight() / 2.0, 0), false);
    }

    // ---- The woven fog hooks ----

    private Object hook(String mixin, Object self, String handler, Object... args) throws Exception {
        Class<?> type = appliedMixins.get(mixin);
        for (Method method : type.getDeclaredMethods()) {
            if (method.getName().equals(handler)) {
                method.setAccessible(true);
                // Handlers are called by reflection on the given object, null for static ones,
                // instead of being merged into the target class as Mixin does, so a non-static
                // handler runs on a separate mixin object rather than on the target.
                return method.invoke(self, args);
            }
        }
        throw new NoSuchMethodException(mixin + "." + handler);
    }

    private Object mixinInstance(String mixin) throws Exception {
        Constructor<?> constructor = appliedMixins.get(mixin).getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private static String keptOrRemoved(boolean removed) {
        return removed ? "removed" : "kept";
    }

    /** What each applied fog hook answers for the current world, player and camera. */
    private void showFog() throws Exception {
        if (mc.level == null) {
            System.out.println("not in a world");
            return;
        }
        class_4184 camera = (class_4184) mc.gameRenderer.mainCamera();
        boolean blind = mc.player.hasEffect(MobEffects.BLINDNESS);
        boolean dark = mc.player.hasEffect(MobEffects.DARKNESS);
        System.out.println("in " + mc.level.dimension().identifier() + ", camera in " + camera.getFluidInCamera().name().toLowerCase()
                + (blind ? ", blind" : "") + (dark ? ", in darkness" : ""));
        if (appliedMixins.containsKey("BackgroundRendererMixin")) {
            String mixin = "BackgroundRendererMixin";
            class_5636 submersion = (class_5636) hook(mixin, null, "redirectGetSubmersionType", camera);
            if (camera.method_19334() != class_5636.field_27888) {
                System.out.println("  " + camera.getFluidInCamera().name().toLowerCase() + " fog: " + keptOrRemoved(submersion == class_5636.field_27888));
            }
            System.out.println("  thick fog: " + keptOrRemoved(!(boolean) hook(mixin, null, "modifyThickenFog", true)));
            for (class_758.class_4596 type : class_758.class_4596.values()) {
                CallbackInfoReturnable<?> cir = new CallbackInfoReturnable<>("applyFog", true);
                String handler = type == class_758.class_4596.field_20945 ? "injectDisableSkyFog" : "injectDisableTerrainFog";
                hook(mixin, null, handler, camera, type, new Vector4f(), 0f, false, 0f, cir);
                System.out.println("  " + (type == class_758.class_4596.field_20945 ? "sky" : "terrain") + " fog: " + keptOrRemoved(cir.isCancelled()));
            }
        }
        for (String effect : List.of("Blindness", "Darkness")) {
            String mixin = effect + "FogFunctionMixin";
            if (!appliedMixins.containsKey(mixin) || !(effect.equals("Blindness") ? blind : dark)) continue;
            CallbackInfoReturnable<?> cir = new CallbackInfoReturnable<>("method_42590", true);
            hook(mixin, mixinInstance(mixin), "injectGetMobEffect", cir);
            System.out.println("  " + effect.toLowerCase() + " fog: " + keptOrRemoved(cir.getReturnValue() == null));
        }
        CameraRenderState state = new CameraRenderState();
        camera.extractRenderState(state, partialTick -> 0f);
        if (appliedMixins.containsKey("CameraMixin")) {
            Object mixin = mixinInstance("CameraMixin");
            Field entity = mixin.getClass().getDeclaredField("entity");
            entity.setAccessible(true);
            // The mixin object is not the camera, so its entity field is filled from the camera
            // before the handler runs; woven by Mixin, that field would be the camera's own.
            entity.set(mixin, camera.entity());
            hook("CameraMixin", mixin, "fixMobEffectBlockSky", state, (net.minecraft.client.DeltaTracker) partialTick -> 0f,
                    new CallbackInfo("extractRenderState", false));
        }
        System.out.println("  effect blocks sky: " + state.entityRenderState.doesMobEffectBlockSky);
        if (appliedMixins.containsKey("iris.CommonUniformsMixin")) {
            String mixin = "iris.CommonUniformsMixin";
            CallbackInfoReturnable<Float> blindness = new CallbackInfoReturnable<>("getBlindness", true, blind ? 1f : 0f);
            hook(mixin, null, "disableFogBlindness", blindness);
            CallbackInfoReturnable<Float> darkness = new CallbackInfoReturnable<>("getDarknessFactor", true, dark ? 1f : 0f);
            hook(mixin, null, "disableFogDarkness", darkness);
            CallbackInfoReturnable<Integer> eye = new CallbackInfoReturnable<>("isEyeInWater", true);
            hook(mixin, null, "onIsEyeInWater", eye);
            int vanillaEye = switch (camera.getFluidInCamera()) {
                case WATER -> 1;
                case LAVA -> 2;
                case POWDER_SNOW -> 3;
                default -> 0;
            };
            System.out.println("  iris uniforms: blindness " + blindness.getReturnValue() + ", darknessFactor " + darkness.getReturnValue()
                    + ", isEyeInWater " + (eye.isCancelled() ? eye.getReturnValue() : vanillaEye));
        }
    }
}
