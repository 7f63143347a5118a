// Stand-in for the game client that loads this plug-in: no registry serves it.
package net.runelite.api.coords;

public class WorldPoint {
    private final int x;
    private final int y;
    private final int plane;

    public WorldPoint(int x, int y, int plane) {
        this.x = x;
        this.y = y;
        this.plane = plane;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getPlane() {
        return plane;
    }

    // Tiles in a straight or diagonal line; Integer.MAX_VALUE on another plane.
    public int distanceTo(WorldPoint other) {
        if (other.plane != plane) {
            return Integer.MAX_VALUE;
        }
        return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
    }

    public double distanceToHypotenuse(WorldPoint other) {
        return Math.hypot(other.x - x, other.y - y);
    }

    // A region is 64 by 64 tiles.
    public int getRegionID() {
        return (x >> 6) << 8 | (y >> 6);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WorldPoint)) {
            return false;
        }
        WorldPoint other = (WorldPoint) o;
        return other.x == x && other.y == y && other.plane == plane;
    }

    @Override
    public int hashCode() {
        return (x * 31 + y) * 31 + plane;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + plane + ")";
    }
}
