/*
 * Walks the player through the nearest matching portal, but only when the configured course is
 * Prifddinas. `run` checks the course and the player, finds a tile object whose name and action
 * match two of the decrypted strings, and interacts with it once `Movement.shouldWalk()` allows.
 * The static initializer fills `constants` first, and then `actionStrings`, whose three entries
 * are built with three different decoders that read indices and key sizes from `constants`.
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

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
        name = "Using Portal", 
        priority = 100, 
        blocking = true
)
public class PortalTask extends Task {

    /**
     * Only `course()` is read; the progressive setting is not checked here.
     */
    private final AgilityConfig config;
    private static String[] actionStrings;


    @Inject
    public PortalTask(AgilityConfig config) {
        this.config = config;
    }

    /**
     * Hashes the key text into a key and decrypts in mode `constants[2]` (2,
     * `Cipher.DECRYPT_MODE`); any exception is printed and turns into a null result.
     */
    private static String decryptCipher(final String data, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("");
            cipher.init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes, reads the bytes as UTF-8, then XORs char i with key char i modulo the key
     * length, so a 4-char key repeats every 4 chars.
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

    static {
        // `initActionStrings` indexes `constants`, so the constants must be built first or the
        // class fails to initialise.
        initConstants();
        initActionStrings();
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isLessThan(final int i, final int i1) {
        return i < i1;
    }

    /**
     * The digest is truncated to `constants[4]` (8) bytes because DES takes an 8-byte key; any
     * failure is printed and null is returned.
     */
    private static String decryptDes(final String data, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[4]), "DES");
            final javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DES");
            cipher.init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns false when it has nothing to do, and true when it sent an interaction or is waiting
     * on movement.
     */
    public boolean run() {
        if (isNotSame(config.course(), Course.PRIFDDINAS)) {
            return constants[0] != 0;
        }
        final Player player = Players.getLocal();
        if (!isNotNull(player) || player.isAnimating()) {
            return constants[0] != 0;
        }
        // Matches the nearest object whose name equals `actionStrings[1]` and which offers
        // `actionStrings[2]`; the bit test just returns that match.
        final TileObject nearest = TileObjects.getNearest(object -> {
            int n;
            if (object.getName().equals(actionStrings[constants[1]])
                    && object.hasAction(actionStrings[constants[2]])) {
                n = constants[1];
            } else {
                n = constants[0];
            }
            return (n & 1) != 0;
        });
        if (isNull(nearest)) {
            return constants[0] != 0;
        }
        // While `shouldWalk` is false the task still reports true, so it holds its turn without
        // clicking again.
        if (!Movement.shouldWalk()) {
            return constants[1] != 0;
        }
        nearest.interact(actionStrings[constants[0]]);
        return constants[1] != 0;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isNotSame(final Object o, final Object o1) {
        return o != o1;
    }

    /**
     * Three slots, indexed through `constants`: `[0]` from DES, `[1]` from XOR and `[2]` from
     * `decryptCipher`; a failed decryption leaves its slot null.
     */
    private static void initActionStrings() {
        actionStrings = new String[constants[3]];
        actionStrings[constants[0]] = decryptDes("", "");
        actionStrings[constants[1]] = xorDecode("", "");
        actionStrings[constants[2]] = decryptCipher("", "");
    }

    private static int[] constants;

    private static void initConstants() {
        // `[0]`/`[1]` serve as false/true and as indices, `[2]` as the decrypt mode and an index,
        // `[3]` as the array size, and `[4]` as the DES key length.
        constants = new int[5];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 3;
        constants[4] = 8;
    }
}
