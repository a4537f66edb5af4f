/*
 * Looks for a stack of a ground item with a fixed id on the player's plane and decides whether to
 * interact with it, with another item on the same tile, or to leave it alone. `run` checks the
 * player, the inventory and movement first, then picks one of three interactions using strings
 * decrypted once in the static initializer. On Ardougne and Pollnivneach, the courses picked by
 * `isMarkStackingCourse`, a stack is only taken once its quantity reaches the configured amount.
 * The `constants` table feeds every index, flag and return value, so it must be filled before
 * `actionStrings`.
 */
package agility.route;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.plugins.agility.AgilityConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Reachable;

@TaskDesc(
        name = "Looting marks", 
        priority = 1000, 
        blocking = true
)
public class LootingMarksTask extends Task {

    private static String[] actionStrings;
    /**
     * Read on every call to `run` and `isMarkStackingCourse`; it supplies the progressive flag,
     * the chosen course and the loot threshold.
     */
    private final AgilityConfig config;

    @Inject
    public LootingMarksTask(AgilityConfig config) {
        this.config = config;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isLessThan(final int i, final int i1) {
        return i < i1;
    }

    private static boolean isZero(final int i) {
        return i == 0;
    }

    // True when the active course (progressive pick or configured one) is Ardougne or Pollnivneach.
    private boolean isMarkStackingCourse() {
        // In progressive mode the course comes from `Course.getProgressiveCourse()` and the
        // configured course is ignored.
        final Course selected = config.progressive() ? Course.getProgressiveCourse() : config.course();
        return (isNotSame(selected, Course.ARDOUGNE) && !isSame(selected, Course.POLLNIVNEACH)) ? (constants[0] & 1) != 0 : (constants[1] & 1) != 0;
    }

    static {
        // The order matters: `initActionStrings` and all three decoders index `constants`, so
        // `constants` must exist before the strings are built.
        initConstants();
        initActionStrings();
    }

    /**
     * Base64-decodes the input, reads the bytes as UTF-8, and XORs each char with the key cycled
     * by position; with a 3-char key, char 4 uses key char 1.
     */
    private static String xorDecode(final String encoded, final String key) {
        final String ciphertext = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        char[] cs;
        for (int length = (cs = ciphertext.toCharArray()).length, i = constants[0]; isLessThan(i, length); ++i) {
            final char c = cs[i];
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }
        return String.valueOf(sb);
    }

    private static boolean isNotSame(final Object o, final Object o1) {
        return o != o1;
    }

    private static boolean isSame(final Object o, final Object o1) {
        return o == o1;
    }

    private static boolean isEqual(final int i, final int i1) {
        return i == i1;
    }

    /**
     * Runs as a chain of early exits: false means nothing was done, and true means an interaction
     * was sent or the player is still walking.
     */
    public boolean run() {
        final Player player = Players.getLocal();
        if (!isNotNull(player) || player.isAnimating()) {
            return constants[0] != 0;
        }
        // `hasMark` is 1 when the inventory already holds an item with id `constants[2]` (11849)
        // and 0 otherwise; a stack of that id still fits in a full inventory.
        final int hasMark = isNotNull(Inventory.getFirst(constants[2])) ? constants[1] : constants[0];
        // Finds the first inventory item that offers the action in `actionStrings[4]`.
        final Item lootItem = Inventory.getFirst(candidate -> candidate.hasAction(actionStrings[constants[5]]));
        // With a full inventory, nothing of id 11849 and no item with that action, nothing can be
        // picked up, so the task gives up.
        if (Inventory.isFull() && isZero(hasMark) && isNull(lootItem)) {
            return constants[0] != 0;
        }
        final TileItem tileItem = findNearestLoot(player.getPlane());
        if (isNull(tileItem)) {
            return constants[0] != 0;
        }
        // Returns true while walking so the task keeps its turn without sending a second
        // interaction.
        if (player.isMoving()) {
            return constants[1] != 0;
        }
        // Looks for a different ground item on the same tile whose name matches
        // `actionStrings[3]`; if one exists, it is handled before the stack itself.
        final TileItem nearest = TileItems.getNearest(other -> {
            int n2;
            if (other.getWorldLocation().equals(tileItem.getWorldLocation()) && other.getName().equals(actionStrings[constants[4]])) {
                n2 = constants[1];
            } else {
                n2 = constants[0];
            }
            return (n2 & 1) != 0;
        });
        if (isNotNull(nearest)) {
            nearest.interact(actionStrings[constants[0]]);
            return constants[1] != 0;
        }
        // Outside the stacking courses the stack is taken at once with `actionStrings[1]`,
        // whatever its size.
        if (!isMarkStackingCourse()) {
            tileItem.interact(actionStrings[constants[1]]);
            return constants[1] != 0;
        }
        // With a threshold of 3, a stack of 2 falls through and returns false, while a stack of 3
        // is taken with `actionStrings[2]`.
        if (isGreaterOrEqual(tileItem.getQuantity(), config.markLootAmount())) {
            tileItem.interact(actionStrings[constants[3]]);
            return constants[1] != 0;
        }
        return constants[0] != 0;
    }

    /**
     * Fills five slots, indexed through `constants`: `[0]` from DES, `[1]`, `[3]` and `[4]` from
     * `decryptCipher`, and `[2]` from XOR; any slot whose decryption fails stays null.
     */
    private static void initActionStrings() {
        actionStrings = new String[constants[6]];
        actionStrings[constants[0]] = decryptDes("", "");
        actionStrings[constants[1]] = decryptCipher("", "");
        actionStrings[constants[3]] = xorDecode("", "");
        actionStrings[constants[4]] = decryptCipher("", "");
        actionStrings[constants[5]] = decryptCipher("", "");
    }

    private static boolean isGreaterOrEqual(final int i, final int i1) {
        return i >= i1;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    /**
     * Chains three filters: same plane as the player, id `constants[2]`, and interactable; then
     * takes the nearest result, or null if none match. Each `(n & 1) != 0` is the plain comparison
     * result.
     */
    private TileItem findNearestLoot(final int plane) {
        return TileItems.query().filter(tile -> {
            int n;
            if (isEqual(tile.getPlane(), plane)) {
                n = constants[1];
            } else {
                n = constants[0];
            }
            return (n & 1) != 0;
        }).filter(tile -> {
            int n;
            if (isEqual(tile.getId(), constants[2])) {
                n = constants[1];
            } else {
                n = constants[0];
            }
            return (n & 1) != 0;
        }).filter(Reachable::isInteractable).results().nearest();
    }

    /**
     * Derives the key from a digest of the key text and decrypts in mode `constants[3]` (2,
     * `Cipher.DECRYPT_MODE`). Any exception is printed and null is returned instead.
     */
    private static String decryptCipher(final String data, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("");
            cipher.init(constants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Lookup table for every index, id, size and 0/1 flag in this class; it must not be reordered
     * without checking each use.
     */
    private static int[] constants;

    private static void initConstants() {
        // `[0]`/`[1]` act as false/true, `[2]` is the ground-item id, `[3]` is the decrypt mode
        // and an index, `[6]` is the `actionStrings` length, and `[7]` is the DES key length.
        constants = new int[8];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 11849;
        constants[3] = 2;
        constants[4] = 3;
        constants[5] = 4 ^ 0;
        constants[6] = 5;
        constants[7] = 8;
    }

    /**
     * DES needs an 8-byte key, so the digest is cut to `constants[7]` bytes; failures print a
     * stack trace and yield null.
     */
    private static String decryptDes(final String data, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[7]), "DES");
            final javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DES");
            cipher.init(constants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
