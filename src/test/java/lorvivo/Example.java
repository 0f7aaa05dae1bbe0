/*
 * Drives LorviVo without the game. start and load must run first, so that the key mapping and the
 * config exist, and main then runs the remaining arguments in order as a script. frame and scroll
 * post the field-of-view and mouse-scroll events on the game bus, and every helper shares the one
 * OPTIONS object with the mod.
 */
package lorvivo;

import java.nio.file.Path;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.CameraType;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Plays the loader's and the game's part: starts LorviVo, loads the config file, then plays the
 * actions press, release, first, third, scroll up|down, wait MILLIS and frame.
 */
public class Example
{
    static final Options OPTIONS = Minecraft.m_91087_().f_91066_;

    public static void main(String[] args) throws InterruptedException
    {
        KeyMapping key = start();
        // A missing file reads as an empty config, which the spec then fills with defaults.
        load(new TomlParser().parse(Path.of(args[0]), FileNotFoundAction.READ_NOTHING));
        for (int i = 1; i < args.length; i++)
        {
            switch (args[i])
            {
                case "press", "release" -> key.down = args[i].equals("press");
                case "first" -> OPTIONS.cameraType = CameraType.FIRST_PERSON;
                case "third" -> OPTIONS.cameraType = CameraType.THIRD_PERSON_BACK;
                // The word after scroll picks the delta, where up gives 1 and anything else gives
                // −1, and the output shows whether a handler cancelled the event.
                case "scroll" -> System.out.println("scroll " + args[++i] + ": cancelled " + scroll(args[i].equals("up") ? 1 : -1));
                case "wait" -> Thread.sleep(Long.parseLong(args[++i]));
                // frame() runs before the other arguments are read, so the printed values are
                // those left after this frame's handlers.
                case "frame" -> System.out.printf("fov %.2f, sensitivity %.3f, bobbing %b, zoom %.3f, zoom-out %.3f%n",
                        frame(), OPTIONS.f_92053_, OPTIONS.f_92080_, LorviVo.currentZoom, LorviVo.currentZoomOut);
                default -> throw new IllegalArgumentException(args[i]);
            }
        }
    }

    static KeyMapping start()
    {
        new LorviVo();
        // This is the last entry of the options' key array, read after the LorviVo constructor has
        // run; an empty array makes this throw.
        return OPTIONS.f_92059_[OPTIONS.f_92059_.length - 1];
    }

    static void load(Config config)
    {
        ModLoadingContext.get().configs.get(ModConfig.Type.CLIENT).setConfig(config);
        FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent.Loading());
    }

    static double frame()
    {
        EntityViewRenderEvent.FieldOfView event = new EntityViewRenderEvent.FieldOfView(70);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getFOV();
    }

    static boolean scroll(double delta)
    {
        return MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollEvent(delta));
    }
}
