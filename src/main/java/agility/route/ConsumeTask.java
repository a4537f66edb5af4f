package agility.route;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.plugins.agility.AgilityConfig;
import gg.normetro.plugins.agility.SquireAgilityPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.query.results.ItemQueryResults;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Consumes inventory items when needed.
 */
@TaskDesc(name = "Consuming")
public class ConsumeTask extends Task {
    private final SquireAgilityPlugin plugin;
    private final AgilityConfig config;

    private static final Logger log = LoggerFactory.getLogger(ConsumeTask.class);

    @Inject
    public ConsumeTask(SquireAgilityPlugin plugin, AgilityConfig config) {
        this.plugin = plugin;
        this.config = config;
    }

    @Override
    public boolean run() {
        // If stamina isn't boosted and run energy is under 30, consume from inventory
        if (hasConsumable() && !Movement.isStaminaBoosted() && isLess(Movement.getRunEnergy(), 30)) {
            Inventory.getFirst(item -> item.getName().startsWith(strings[4])).interact(strings[0]);
            return true;
        }

        boolean needsBoost = needsAgilityBoost();
        if (isPositive(compareDoubles(Combat.getHealthPercent(), config.stopAtHp())) && (!needsBoost) || Players.getLocal().isAnimating()) {
            return false;
        }

        ItemQueryResults consumables;
        if (needsBoost) {
            consumables = Inventory.query()
                    .filter(item -> item.getName().toLowerCase().contains(strings[5]))
                    .results();
        } else {
            consumables = Inventory.query()
                    .actions(strings[1])
                    .results();
        }

        Item consumable = consumables.first();

        if (isNull(consumable)) {
            Log.info(strings[2]);
            plugin.forceStop();
            return false;
        }

        consumable.interact(strings[3]);
        return true;
    }

    private boolean hasConsumable() {
        return Inventory.contains(item -> item.getName().startsWith(strings[4]));
    }

    private boolean needsAgilityBoost() {
        Course selectedCourse = config.progressive() ? Course.getProgressiveCourse() : config.course();
        return isSame(selectedCourse, Course.ARDOUGNE) && isLess(Skills.getBoostedLevel(Skill.AGILITY), 90);
    }

    /**
     * Determines whether two objects reference the same object.
     *
     * @param first  the first object
     * @param second the second object
     * @return {@code true} if they reference the same object
     */
    private static boolean isSame(final Object first, final Object second) {
        return first == second;
    }

    /**
     * Determines whether or not an object is null.
     *
     * @param obj the object to test.
     * @return {@code true} if the object is null, otherwise {@code false}.
     */
    private static boolean isNull(Object obj) {
        return obj == null;
    }

    /**
     * Determines whether an integer is positive.
     *
     * @param i The integer to test.
     * @return {@code true} if {@code i} is positive.
     */
    private static boolean isPositive(final int i) {
        return i > 0;
    }

    /**
     * Determines whether an integer is less than another integer.
     *
     * @param first  The first integer.
     * @param second The second integer.
     * @return {@code true} if the first value is less than the second.
     */
    private static boolean isLess(final int first, final int second) {
        return first < second;
    }

    /**
     * Determines the order of two double primitives.
     *
     * @param first  The first value.
     * @param second The second value.
     * @return 1 if {@code first} is greater, 0 if they are equal, -1 otherwise.
     */
    private static int compareDoubles(final double first, final double second) {
        return first > second ? 1 : first == second ? 0 : -1;
    }

    private static int[] constants;

    static {
        initConstants();
    }

    /**
     * Initialise the constant(s) for the current class.
     */
    private static void initConstants() {
        constants = new int[11];
        constants[0] = 30;
        constants[1] = 0;
        constants[2] = 1;
        constants[3] = 2;
        constants[4] = 3;
        constants[5] = 90;
        constants[6] = 4;
        constants[7] = 5;
        constants[8] = 6;
        constants[9] = 7;
        constants[10] = 8;
    }

    private static String[] strings;

    /*
        Initialise a static array of string values.
     */
    static {
        initStrings();
    }

    private static void initStrings() {
        strings = new String[constants[9]];
        strings[constants[1]] = decryptDes("", "");
        strings[constants[2]] = decryptKeyed("", "");
        strings[constants[3]] = decodeXor("", "");
        strings[constants[4]] = decodeXor("", "");
        strings[constants[6]] = decodeXor("", "");
        strings[constants[7]] = decryptDes("", "");
        strings[constants[8]] = decryptDes("", "");
    }

    /**
     * Use simple XOR on base64 strings to retrieve string values
     *
     * @param value the value to decrypt
     * @param key the key to decrypt with
     * @return the decrypted value
     */
    private static String decodeXor(String value, String key) {
        value = new String(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        // Used for result
        StringBuilder result = new StringBuilder();

        char[] chars = key.toCharArray();

        // Index of where we current are in the key
        int position = constants[1];

        for (char _char : value.toCharArray()) {
            // Append the XORed character to the result, wrapping around the key
            result.append((char) (_char ^ chars[position % chars.length]));

            // Move to the next key position
            position++;
        }

        // Return the result
        return String.valueOf(result);
    }

    /**
     * Decrypt a string using java crypto standard library
     *
     * @param data the data
     * @param key the key
     * @return the decrypted data
     */
    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[10]),
                "DES"
            );

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Decrypt a string using java crypto standard library
     *
     * @param data the data
     * @param key the key
     * @return the decrypted data
     */
    private static String decryptKeyed(String data, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                MessageDigest.getInstance("")
                    .digest(
                        key.getBytes(StandardCharsets.UTF_8)
                    ),
            "");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
