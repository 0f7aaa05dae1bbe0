/*
 * Client-side zoom handler. A held key either narrows the field of view by a multiplier or, when
 * the m_92176_().m_90612_() check fails, drives a separate zoom-out value, and scrolling adjusts
 * whichever target applies. Config values are copied into static fields when the config loads.
 * Each FieldOfView event then eases the current values toward their targets and detects press and
 * release edges of the key. It saves and scales the f_92053_ option, optionally clears the
 * f_92080_ flag, and finally multiplies the event's FOV. All state is static and shared with the
 * scroll handler.
 */
package lorvivo;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.commons.lang3.ArrayUtils;

@Mod("lorvivo")
public class LorviVo
{
    /**
     * The key code 86 is the default binding; the constructor appends this mapping to the f_92059_
     * array.
     */
    private static final KeyMapping ZOOM_KEY = new KeyMapping("key.lorvivo.zoom", 86, "key.categories.gameplay");
    /**
     * Copied from LorviVoConfig in onConfigLoading; zero or false until that Loading event fires.
     */
    private static float DEF_ZOOM;
    private static float MIN_ZOOM;
    private static float MAX_ZOOM;
    private static float SCROLL_STEP;
    private static float DEF_ZOOMOUT;
    private static float MIN_ZOOMOUT;
    private static float MAX_ZOOMOUT;
    private static float ANIM_SPEED;
    private static boolean ANIMATION;
    private static boolean BOBBING;
    private static final Minecraft MC = Minecraft.m_91087_();
    /**
     * Value of f_92053_ saved at the press edge and written back on release, or when switching to
     * the zoom-out branch mid-zoom.
     */
    private static double baseSensitivity = 0.5;
    private static boolean wasZooming = false;
    /**
     * targetZoom is where the multiplier is heading and currentZoom is the eased value applied to
     * the FOV; 1 leaves the FOV unchanged.
     */
    public static float targetZoom = 1, currentZoom = 1;
    /**
     * Timestamp of the last animateZoom step. It only advances while that branch runs, so the
     * first step after a long pause gets a large delta and lands almost on target.
     */
    private static long lastZoomTime = System.nanoTime();
    private static boolean wasZoomingOut = false;
    public static float targetZoomOut = 1, currentZoomOut = 1;
    private static long lastZoomOutTime = System.nanoTime();
    /**
     * Saved f_92080_ value, written back on release only when BOBBING is false.
     */
    private static boolean baseBob = true;

    public LorviVo()
    {
        MinecraftForge.EVENT_BUS.register(this);

        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, LorviVoConfig.CONFIG_SPEC);
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // ArrayUtils.add returns a new array with ZOOM_KEY appended, and that array replaces
        // f_92059_.
        Minecraft.m_91087_().f_91066_.f_92059_ = ArrayUtils.add(Minecraft.m_91087_().f_91066_.f_92059_, ZOOM_KEY);

        modBus.addListener(this::onConfigLoading);
    }

    private void onConfigLoading(ModConfigEvent.Loading event)
    {
        DEF_ZOOM = LorviVoConfig.CONFIG.defZoom.get().floatValue();
        MIN_ZOOM = LorviVoConfig.CONFIG.minZoom.get().floatValue();
        MAX_ZOOM = LorviVoConfig.CONFIG.maxZoom.get().floatValue();
        SCROLL_STEP = LorviVoConfig.CONFIG.scrollStep.get().floatValue();
        DEF_ZOOMOUT = LorviVoConfig.CONFIG.defZoomOut.get().floatValue();
        MIN_ZOOMOUT = LorviVoConfig.CONFIG.minZoomOut.get().floatValue();
        MAX_ZOOMOUT = LorviVoConfig.CONFIG.maxZoomOut.get().floatValue();
        ANIM_SPEED = LorviVoConfig.CONFIG.animSpeed.get().floatValue();
        ANIMATION = LorviVoConfig.CONFIG.animation.get();
        BOBBING = LorviVoConfig.CONFIG.allowBobbing.get();
    }

    public void animateZoom()
    {
        long currentTime = System.nanoTime();
        float deltaSeconds = (currentTime - lastZoomTime) / 1_000_000_000f;
        lastZoomTime = currentTime;

        // Exponential easing: with ANIM_SPEED 12 and a 0.05 s frame, interpolation is 1 - e^-0.6 ≈
        // 0.45, so currentZoom moves from 1 toward 0.6 to about 0.82. Because the factor depends
        // on elapsed time, two 0.025 s frames cover the same ground as one 0.05 s frame.
        float interpolation = 1f - (float) Math.exp(-ANIM_SPEED * deltaSeconds);
        currentZoom += (targetZoom - currentZoom) * interpolation;
    }

    public void animateZoomOut()
    {
        long currentTime = System.nanoTime();
        float deltaSeconds = (currentTime - lastZoomOutTime) / 1_000_000_000f;
        lastZoomOutTime = currentTime;

        float interpolation = 1f - (float) Math.exp(-ANIM_SPEED * deltaSeconds);
        currentZoomOut += (targetZoomOut - currentZoomOut) * interpolation;
    }

    @SubscribeEvent
    public void computeZoom(EntityViewRenderEvent.FieldOfView event)
    {
        // Read once so that both branches and the final edge bookkeeping see the same key state.
        boolean zoomKeyDown = ZOOM_KEY.m_90857_();

        if (MC.f_91066_.m_92176_().m_90612_())
        {
            // Easing runs before this frame's key handling, so a newly set target only shows up in
            // currentZoom from the next event onward.
            if (ANIMATION)
            {
                animateZoom();
            }
            else
            {
                currentZoom = targetZoom;
            }

            if (zoomKeyDown)
            {
                // Press edge: save the unzoomed f_92053_, start from DEF_ZOOM and cancel any
                // active zoom-out target.
                if (!wasZooming)
                {
                    baseSensitivity = MC.f_91066_.f_92053_;
                    targetZoom = DEF_ZOOM;
                    if (!BOBBING)
                    {
                        baseBob = MC.f_91066_.f_92080_;
                        MC.f_91066_.f_92080_ = false;
                    }
                    if (wasZoomingOut)
                    {
                        wasZoomingOut = false;
                        targetZoomOut = 1;
                    }
                }
                // Reapplied every frame while the key is held, so scroll changes to targetZoom
                // follow through; with a base of 0.5 and a target of 0.6 this gives 0.3.
                MC.f_91066_.f_92053_ = baseSensitivity * targetZoom;
            }
            else if (wasZooming)
            {
                // Release edge: restore the saved value and ease back to 1.
                MC.f_91066_.f_92053_ = baseSensitivity;
                targetZoom = 1;
                if (!BOBBING)
                {
                    MC.f_91066_.f_92080_ = baseBob;
                }
            }

            wasZooming = zoomKeyDown;
        }
        else
        {
            if (ANIMATION)
            {
                animateZoomOut();
            }
            else
            {
                currentZoomOut = targetZoomOut;
            }

            if (zoomKeyDown)
            {
                if (!wasZoomingOut)
                {
                    targetZoomOut = DEF_ZOOMOUT;

                    // Switching branches while zoomed: snap currentZoom to 1 and undo the zoom's
                    // f_92053_ and f_92080_ changes, since the zoom branch will not run to release
                    // them.
                    if (wasZooming)
                    {
                        currentZoom = 1;
                        wasZooming = false;
                        targetZoom = 1;
                        if (!BOBBING) MC.f_91066_.f_92080_ = baseBob;
                        MC.f_91066_.f_92053_ = baseSensitivity;
                    }
                }
            }
            else if (wasZoomingOut)
            {
                targetZoomOut = 1;
            }

            wasZoomingOut = zoomKeyDown;
        }

        // currentZoom scales the FOV (70 at 0.6 becomes 42); CameraMixin applies currentZoomOut.
        event.setFOV(event.getFOV() * currentZoom);
    }

    @SubscribeEvent
    public void onScroll(InputEvent.MouseScrollEvent event)
    {
        if (ZOOM_KEY.m_90857_())
        {
            // Cancelled whenever the zoom key is held, so the zoom consumes the scroll in either
            // branch.
            event.setCanceled(true);
            if (MC.f_91066_.m_92176_().m_90612_())
            {
                // Scrolling up multiplies by SCROLL_STEP, which the config keeps below 1, so the
                // FOV narrows: 0.6 becomes 0.522, while scrolling down gives 0.6 / 0.87 ≈ 0.69.
                // The result is clamped to MIN_ZOOM..MAX_ZOOM.
                targetZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, event.getScrollDelta() > 0 ? targetZoom * SCROLL_STEP : targetZoom / SCROLL_STEP));
            }
            else
            {
                // Same step and clamp for the zoom-out target: from 1, scrolling up gives 0.87 and
                // scrolling down about 1.15, kept within MIN_ZOOMOUT..MAX_ZOOMOUT.
                targetZoomOut = Math.max(MIN_ZOOMOUT, Math.min(MAX_ZOOMOUT, event.getScrollDelta() > 0 ? targetZoomOut * SCROLL_STEP : targetZoomOut / SCROLL_STEP));
            }
        }
    }
}
