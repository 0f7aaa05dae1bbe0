/*
 * Multiplies the distance argument of m_90566_ on entry by the factor LorviVo keeps in
 * currentZoomOut, before that method uses it.
 */
package lorvivo.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import lorvivo.LorviVo;

/**
 * Applies the third-person zoom-out to the game's camera, which passes its distance from the
 * player to m_90566_.
 */
@Mixin(targets = "net.minecraft.client.Camera")
public class CameraMixin
{
    @ModifyVariable(method = "m_90566_(D)D", at = @At("HEAD"), argsOnly = true)
    public double scaleDistance(double distance)
    {
        // A factor of 1 leaves the distance as is, and 2 turns 4 into 8.
        return distance * LorviVo.currentZoomOut;
    }
}
