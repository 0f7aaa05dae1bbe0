package net.minecraft.client;

/**
 * Stand-in for the game's key mapping; the game sets down while the key is held.
 */
public class KeyMapping
{
    public final int keyCode;
    public boolean down;

    /**
     * The name and the category are dropped here, whereas the game's key mapping keeps both.
     */
    public KeyMapping(String name, int keyCode, String category)
    {
        this.keyCode = keyCode;
    }

    public boolean m_90857_()
    {
        return down;
    }
}
