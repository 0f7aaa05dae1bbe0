package net.minecraft.client;

/**
 * Stand-in for the game's camera type.
 */
public enum CameraType
{
    FIRST_PERSON,
    /**
     * The game's enum also has THIRD_PERSON_FRONT, which this stub lacks.
     */
    THIRD_PERSON_BACK;

    public boolean m_90612_()
    {
        return this == FIRST_PERSON;
    }
}
