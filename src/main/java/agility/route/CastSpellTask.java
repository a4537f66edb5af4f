package agility.route;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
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
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;

/**
 * Only acts while the local player is moving. Imbue is checked before alchemy, so alchemy never
 * runs in a pass where imbue is enabled, even when imbue returns false.
 */
@TaskDesc(name = "Casting Spell", priority = 500)
public class CastSpellTask extends Task
{

    @Inject
    public CastSpellTask(SquireAgilityPlugin plugin, AgilityConfig config)
    {
        this.plugin = plugin;
        this.config = config;
    }

    private final SquireAgilityPlugin plugin;
    private final AgilityConfig config;


    @Override
    public boolean run()
    {
        final var me = Players.getLocal();

        // Spells are only cast while the player is moving
        if (isNotNull(me) && me.isMoving())
        {
            // Nothing is cast unless the course state reports a current obstacle.
            if (isNull(plugin.getCourseState().getCurrentObstacle()))
                return false;

            // Short pause while one of the two watched animations plays
            if (intEquals(me.getAnimation(), constants[1]) || intEquals(me.getAnimation(), constants[2]))
                sleep(constants[3]);

            if (config.imbue())
                return castImbue();

            if (config.alch())
                return castAlchemy();

            return false;
        }

        return false;
    }

    /**
     * Returns true only once a cast has been issued.
     */
    private boolean castAlchemy()
    {
        if (isNull(plugin.getCourseState()))
            return false;

        final var alchIds = config.alchIds();

        Item item;

        if (alchIds.isEmpty())
        {
            // An empty id list falls back to the first noted item in the inventory.
            item = Inventory.getFirst(Item::isNoted);
        }
        else
        {
            // Every piece must parse as an int once its surrounding spaces are dropped.
            final var itemIds = alchIds.split(strings[constants[0]]);
            final var intValues = new int[itemIds.length];
            for (var i = 0; i < itemIds.length; i++)
            {
                intValues[i] = Integer.parseInt(itemIds[i].trim());
            }

            item = Inventory.getFirst(intValues);
        }

        if (isNull(item))
            return false;

        // Uses the boosted level. Base 53 with a +2 boost gives 55 and picks High Level
        // Alchemy. At 54 it uses Low Level Alchemy.
        final var spell = Skills.getBoostedLevel(Skill.MAGIC) >= constants[6] ? SpellBook.Standard.HIGH_LEVEL_ALCHEMY : SpellBook.Standard.LOW_LEVEL_ALCHEMY;

        if (!Magic.canCast(spell))
            return false;

        Magic.cast(spell, item);
        return true;
    }

    private boolean castImbue()
    {
        // A non-zero varbit means imbue is already active, so no recast happens.
        final var imbueActive = Vars.getBit(constants[4]) != 0;
        if (imbueActive)
            return false;


        // Nothing is cast unless the spell can be cast. True means the cast was issued.
        if (!Magic.canCast(SpellBook.Lunar.MAGIC_IMBUE))
            return false;

        Magic.cast(SpellBook.Lunar.MAGIC_IMBUE);

        return true;
    }

    private static int[] constants;
    private static String[] strings;

    /**
     * initConstants must run first, because initKeys sizes and indexes the strings array from
     * constants.
     */
    static
    {
        initConstants();
        initKeys();
    }

    private static void initConstants()
    {
        constants = new int[9];
        constants[0] = 0;
        constants[1] = 713;
        constants[2] = 712;
        constants[3] = 3;
        constants[4] = 5438;
        constants[5] = 1;
        constants[6] = 55;
        constants[7] = 8;
        constants[8] = 2;
    }

    private static void initKeys()
    {
        strings = new String[constants[5]];
        strings[constants[0]] = decrypt("6ms+51nsC80=", "QwtDk");
    }

    private static String decrypt(String ciphertext, String key)
    {
        try
        {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // MD5 yields 16 bytes. Only the first 8 are kept, because a DES key is 8 bytes.
            byte[] digestOfKey = Arrays.copyOf(md.digest(key.getBytes(StandardCharsets.UTF_8)), constants[7]);

            SecretKeySpec secretKey = new SecretKeySpec(digestOfKey, "DES");

            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(constants[8], secretKey);
            byte[] decodedBytes = Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decodedBytes);

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            // On any failure the entry becomes null.
            e.printStackTrace();
            return null;
        }
    }

    private static boolean intEquals(int a, int b)
    {
        return a == b;
    }

    private static boolean isNull(Object obj)
    {
        return obj == null;
    }

    private static boolean isNotNull(Object obj)
    {
        return obj != null;
    }
}
