package net.minecraft.client;

/**
 * Stand-in for the game's options: key mappings, mouse sensitivity, view bobbing and camera type.
 */
public class Options
{
    // Not final here, as the access transformer makes it in the game.
    public KeyMapping[] f_92059_ = new KeyMapping[0];
    public double f_92053_ = 0.5;
    public boolean f_92080_ = true;
    /**
     * This is a public field here, whereas the game keeps the camera type private behind methods.
     */
    public CameraType cameraType = CameraType.FIRST_PERSON;

    public CameraType m_92176_()
    {
        return cameraType;
    }
}
