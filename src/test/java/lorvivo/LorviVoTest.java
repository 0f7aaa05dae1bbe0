/*
 * Runs LorviVo through Example's helpers, which share one mod, one options object and LorviVo's
 * static zoom fields across tests, so every test depends on reset to clear what the last one left.
 * Each test loads a TOML string, holds or releases the key, posts frames and scrolls, then checks
 * the field of view, the options and the zoom values.
 */
package lorvivo;

import static lorvivo.Example.OPTIONS;
import static lorvivo.Example.frame;
import static lorvivo.Example.scroll;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.electronwill.nightconfig.toml.TomlParser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lorvivo.mixin.CameraMixin;
import net.minecraft.client.CameraType;
import net.minecraft.client.KeyMapping;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

class LorviVoTest
{
    /**
     * Set once by start and shared by all tests; its down flag is the held state.
     */
    static KeyMapping key;

    @BeforeAll
    static void start()
    {
        key = Example.start();
    }

    static void load(String toml)
    {
        Example.load(new TomlParser().parse(toml));
    }

    static void scrolls(int times, double delta)
    {
        for (int i = 0; i < times; i++)
        {
            scroll(delta);
        }
    }

    // Releases the key and lets both views settle back to 1, without animation.
    @BeforeEach
    void reset()
    {
        key.down = false;
        // Loading replaces the whole config, so values that a previous test set go back to their
        // defaults.
        load("animation.animation = false");
        for (CameraType type : CameraType.values())
        {
            OPTIONS.cameraType = type;
            // Each type gets two frames because a change shows in the field of view only on the
            // second frame, seen below as 70 and then 42.
            frame();
            frame();
        }
        OPTIONS.cameraType = CameraType.FIRST_PERSON;
    }

    @Test
    void startRegistersKeyAndClientConfig()
    {
        assertEquals(86, key.keyCode);
        assertSame(LorviVoConfig.CONFIG_SPEC, ModLoadingContext.get().configs.get(ModConfig.Type.CLIENT));
    }

    @Test
    void configValuesReachLorviVoAndOutOfRangeFallsBack()
    {
        load("zoom.defZoom = 0.5\nzoom.scrollStep = 5.0\nanimation.animation = false");
        key.down = true;
        frame();
        // With defZoom 0.5, the second frame gives 70 × 0.5 = 35.
        assertEquals(35, frame(), 1e-4);
        scroll(1);
        // One scroll up gives 0.5 × 0.87, so the out-of-range 5.0 was not used as the step.
        assertEquals(0.5 * 0.87, LorviVo.targetZoom, 1e-6);
    }

    @Test
    void firstPersonZoomScalesFovAndSensitivityThenRestores()
    {
        load("animation.animation = false\nfeatures.allowBobbing = false");
        key.down = true;
        assertEquals(70, frame(), 1e-4);
        // 42 is 70 × 0.6 and 0.3 is 0.5 × 0.6, so the field of view and the sensitivity scale by
        // the same zoom.
        assertEquals(42, frame(), 1e-4);
        assertEquals(0.3, OPTIONS.f_92053_, 1e-6);
        assertFalse(OPTIONS.f_92080_);

        key.down = false;
        frame();
        assertEquals(70, frame(), 1e-4);
        assertEquals(0.5, OPTIONS.f_92053_, 1e-6);
        assertTrue(OPTIONS.f_92080_);
    }

    @Test
    void scrollIsCancelledAndClampedOnlyWhileHeld()
    {
        assertFalse(scroll(1));
        assertEquals(1, LorviVo.targetZoom);

        key.down = true;
        frame();
        assertTrue(scroll(1));
        assertEquals(0.522, LorviVo.targetZoom, 1e-6);
        scrolls(40, 1);
        // Forty steps up stop at the lower bound 0.02, and forty steps down stop at the upper
        // bound 1.
        assertEquals(0.02, LorviVo.targetZoom, 1e-6);
        scrolls(40, -1);
        assertEquals(1, LorviVo.targetZoom, 1e-6);
    }

    @Test
    void thirdPersonZoomOutReachesCameraAndUndoesFirstPersonZoom()
    {
        key.down = true;
        frame();
        frame();
        OPTIONS.cameraType = CameraType.THIRD_PERSON_BACK;
        frame();
        assertEquals(1, LorviVo.currentZoom);
        assertEquals(0.5, OPTIONS.f_92053_, 1e-6);

        scrolls(10, -1);
        frame();
        assertEquals(2, LorviVo.currentZoomOut, 1e-6);
        // Ten steps down raised the zoom-out to 2, so the mixin turns a distance of 4 into 8.
        assertEquals(8, new CameraMixin().scaleDistance(4), 1e-6);
        scrolls(20, 1);
        frame();
        assertEquals(0.5, LorviVo.currentZoomOut, 1e-6);

        key.down = false;
        frame();
        frame();
        assertEquals(1, LorviVo.currentZoomOut);
    }

    @Test
    void animationApproachesTargetWithoutOvershoot() throws InterruptedException
    {
        // With nothing loaded, the zoom eases toward its target. After two frames it lies between
        // 0.6 and 1, and a later frame moves it further without passing 0.6.
        load("");
        key.down = true;
        frame();
        frame();
        float zoom = LorviVo.currentZoom;
        assertTrue(zoom < 1 && zoom > 0.6f);
        Thread.sleep(50);
        frame();
        assertTrue(LorviVo.currentZoom < zoom && LorviVo.currentZoom > 0.6f);
    }
}
