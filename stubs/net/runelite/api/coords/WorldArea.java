// Stand-in for the game client that loads this plug-in: no registry serves it.
package net.runelite.api.coords;

import java.util.ArrayList;
import java.util.List;
import net.runelite.api.Locatable;

public class WorldArea {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final int plane;

    public WorldArea(int x, int y, int width, int height, int plane) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.plane = plane;
    }

    public WorldArea(WorldPoint southWest, int width, int height) {
        this(southWest.getX(), southWest.getY(), width, height, southWest.getPlane());
    }

    public boolean contains(WorldPoint point) {
        return point.getPlane() == plane
                && point.getX() >= x && point.getX() < x + width
                && point.getY() >= y && point.getY() < y + height;
    }

    public boolean contains(Locatable locatable) {
        return contains(locatable.getWorldLocation());
    }

    public List<WorldPoint> toWorldPointList() {
        List<WorldPoint> points = new ArrayList<>();
        for (int px = x; px < x + width; px++) {
            for (int py = y; py < y + height; py++) {
                points.add(new WorldPoint(px, py, plane));
            }
        }
        return points;
    }
}
