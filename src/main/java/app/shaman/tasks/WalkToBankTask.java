/*
 * A blocking task that walks the player toward the bank point. It does so only when the player is
 * outside the shaman room, the inventory does not match the setup the helper builds, no bank booth
 * is within ten tiles and the movement API says a step is due. Both world points are built once in
 * the static block from the constants array, so initConstants has to run before either point is
 * read.
 */
package app.shaman.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.pvm.SquireShamanConfig;

import javax.inject.Inject;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
        name = "Walking to bank",
        priority = 10,
        blocking = true
)
public class WalkToBankTask extends Task {

    private final ShamanHelper helper;
    private final SquireShamanConfig config;

    public static final WorldPoint bankLocation;
    public static final WorldPoint shamanLocation;

    @Inject
    public WalkToBankTask(ShamanHelper helper, SquireShamanConfig config) {
        this.helper = helper;
        this.config = config;
    }

    @Override
    public boolean run() {
        // Each guard below exits with false, which means this task does no work this tick.
        if (helper.isInRoom()) return false;

        if (helper.buildInventorySetup().matchesInventory()) return false;

        TileObject bankBooth = TileObjects.getNearest(BankingTask.BANK_BOOTH_ID);
        // A booth at a distance of exactly 10 still counts as close enough, so no walk is issued.
        if (notNull(bankBooth) && lessOrEqual(bankBooth.distanceTo(Players.getLocal()), 10)) return false;

        if (!Movement.shouldWalk()) return false;

        // The result of walkTo is passed straight through as the task's result.
        return Movement.walkTo(bankLocation);
    }

    // Walks to the bank unless already in one of the two shaman regions
    private boolean walkToRegion() {
        // Both region checks must fail for the bank walk to happen; matching either id selects the
        // shaman point, and false is returned whichever call is made.
        int region = Players.getLocal().getWorldLocation().getRegionID();
        if (notEqual(region, 10290) && !isEqual(region, 10546)) {
            Movement.walkTo(bankLocation);
        } else {
            Movement.walkTo(shamanLocation);
        }

        return false;
    }


    private static boolean isZero(int val) {
        return val == 0;
    }

    private static boolean nonZero(int val) {
        return val != 0;
    }

    private static boolean lessOrEqual(int check, int base) {
        return check <= base;
    }

    private static boolean notNull(Object obj) {
        return obj != null;
    }

    private static boolean notEqual(int check, int base) {
        return check != base;
    }

    private static boolean isEqual(int check, int base) {
        return check == base;
    }

    /**
     * Filled once by initConstants; index 0 gives the plane for both points and indexes 6 to 9
     * give their x and y values.
     */
    private static int[] constants;

    private static void initConstants() {
        constants = new int[10];
        constants[0] = ((0x24 ^ 0x22) & ~(0x6c ^ 0x6a));
        constants[1] = " ".length();
        constants[2] = -(~0x4182 & 0x53a3) & (~0x400 & 0x7e77);
        constants[3] = (0x87 ^ 0x8d);
        constants[4] = -(~0x710a & 0x73cf) & (~0x4401 & 0x6ef7);
        constants[5] = -(~0x4815 & 0x5c5f) & (~0x4204 & 0x7f7f);
        constants[6] = (~0x800 & 0xcdf);
        constants[7] = (~0x1100 & 0x1f9b);
        constants[8] = (~0x6868 & 0x6d7e);
        constants[9] = -(~0x4284 & 0x5385) & (~0x600c & 0x7fbe);
    }

    static {
        initConstants();
        // Static initialisation finishes before any instance runs, so run never sees an unset
        // bankLocation.
        bankLocation = new WorldPoint(constants[6], constants[7], constants[0]);
        shamanLocation = new WorldPoint(constants[8], constants[9], constants[0]);
    }

}
