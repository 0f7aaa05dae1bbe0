/*
 * Declares the client config spec for the zoom, zoom-out, animation and bobbing options and
 * exposes one shared instance holding their value handles, which LorviVo copies from when the
 * config loads.
 */
package lorvivo;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class LorviVoConfig
{
    public final ForgeConfigSpec.DoubleValue defZoom;
    public final ForgeConfigSpec.DoubleValue minZoom;
    public final ForgeConfigSpec.DoubleValue maxZoom;
    public final ForgeConfigSpec.DoubleValue scrollStep;
    public final ForgeConfigSpec.DoubleValue defZoomOut;
    public final ForgeConfigSpec.DoubleValue minZoomOut;
    public final ForgeConfigSpec.DoubleValue maxZoomOut;
    public final ForgeConfigSpec.DoubleValue animSpeed;
    public final ForgeConfigSpec.BooleanValue animation;
    public final ForgeConfigSpec.BooleanValue allowBobbing;
    public static final LorviVoConfig CONFIG;
    public static final ForgeConfigSpec CONFIG_SPEC;

    static
    {
        // configure passes a fresh builder to the constructor, builds the spec from everything it
        // defined and returns both, so the values in CONFIG are bound to CONFIG_SPEC.
        Pair<LorviVoConfig, ForgeConfigSpec> pair = new ForgeConfigSpec.Builder().configure(LorviVoConfig::new);
        CONFIG = pair.getLeft();
        CONFIG_SPEC = pair.getRight();
    }

    public LorviVoConfig(ForgeConfigSpec.Builder builder)
    {
        // Each push opens a named section that the matching pop closes, and entries defined in
        // between are keyed inside it.
        builder.push("zoom");
        // defineInRange takes key, default, min and max; zoom multipliers lie in 0..1, so zooming
        // can only narrow the FOV.
        defZoom = builder.comment("Default zoom multiplier").defineInRange("defZoom", 0.6, 0, 1);
        minZoom = builder.comment("Minimum zoom multiplier").defineInRange("minZoom", 0.02, 0, 1);
        maxZoom = builder.comment("Maximum zoom multiplier").defineInRange("maxZoom", 1.0, 0, 1);
        // Kept between 0.1 and 0.99 so that every scroll step changes the zoom; a step of 1 would
        // leave it unchanged.
        scrollStep = builder.comment("Zoom scrolling step").defineInRange("scrollStep", 0.87, 0.1, 0.99);
        builder.pop();

        builder.push("3rd-person zoom-out");
        // The integer literals are widened to double; zoom-out values range from 0.2 to 8.
        defZoomOut = builder.comment("Default zoom-out").defineInRange("defZoomOut", 1, 0.2, 8);
        minZoomOut = builder.comment("Minimum zoom-out").defineInRange("minZoomOut", 0.5, 0.2, 8);
        maxZoomOut = builder.comment("Maximum zoom-out").defineInRange("maxZoomOut", 2, 0.2, 8);
        builder.pop();

        builder.push("animation");
        // Toggles easing; when false, the current values jump straight to their targets.
        animation = builder.define("animation", true);
        animSpeed = builder.comment("Animation speed").defineInRange("animSpeed", 12.0, 1, 30);
        builder.pop();

        builder.push("features");
        allowBobbing = builder.comment("Allows View Bobbing in Zoom").define("allowBobbing", true);
        builder.pop();
    }
}
