// Stand-in for the game client that loads this plug-in: no registry serves it.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

/**
 * An abstract class with plain mutable fields, where RuneLite's Actor is an interface whose values
 * come from the running game.
 */
public abstract class Actor implements Locatable {
    private final String name;
    private WorldPoint worldLocation;
    private int animation = -1;
    private Actor interacting;
    private boolean moving;

    protected Actor(String name, WorldPoint worldLocation) {
        this.name = name;
        this.worldLocation = worldLocation;
    }

    public String getName() {
        return name;
    }

    @Override
    public WorldPoint getWorldLocation() {
        return worldLocation;
    }

    public void setWorldLocation(WorldPoint worldLocation) {
        this.worldLocation = worldLocation;
    }

    public int getAnimation() {
        return animation;
    }

    public void setAnimation(int animation) {
        this.animation = animation;
    }

    public Actor getInteracting() {
        return interacting;
    }

    public void setInteracting(Actor interacting) {
        this.interacting = interacting;
    }

    public boolean isMoving() {
        return moving;
    }

    public void setMoving(boolean moving) {
        this.moving = moving;
    }

    public void interact(String... actions) {
        Client.interact(this, actions);
    }
}
