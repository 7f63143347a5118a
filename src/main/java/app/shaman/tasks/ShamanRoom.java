/*
 * Ties each selectable room to the area counted as inside it and to the point EnterRoomTask walks
 * to; WaitForSpawnTask searches that area for safe tiles.
 */
package app.shaman.tasks;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

public enum ShamanRoom {
    /**
     * Point constants are paired as written: WEST with NORTH_POINT and MIDDLE with SOUTH_POINT.
     */
    WEST(ShamanHelper.WEST_AREA, ShamanHelper.NORTH_POINT),
    MIDDLE(ShamanHelper.MIDDLE_AREA, ShamanHelper.SOUTH_POINT),
    EAST(ShamanHelper.EAST_AREA, ShamanHelper.EAST_POINT);

    private final WorldArea area;
    private final WorldPoint location;

    ShamanRoom(WorldArea area, WorldPoint location) {
        this.area = area;
        this.location = location;
    }

    public WorldArea getArea() {
        return area;
    }

    public WorldPoint getLocation() {
        return location;
    }
}
