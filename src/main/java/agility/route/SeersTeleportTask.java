package agility.route;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.plugins.agility.AgilityConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Using seers teleport", priority = 100, blocking = true)
public class SeersTeleportTask extends Task
{
    @Inject
    public SeersTeleportTask(AgilityConfig config)
    {
        this.config = config;
    }

    private final AgilityConfig config;


    @Override
    public boolean run()
    {
        // Reference comparison is enough for enum constants.
        if (isNot(config.course(), Course.SEERS_VILLAGE)) return false;

        if (!config.seersTeleport()) return false;

        final var me = Players.getLocal();

        // Skips while an animation is playing, so a teleport is not issued mid-action.
        if (isNull(me) || me.isAnimating()) return false;

        // Only acts on plane 0.
        if (intNotEquals(me.getPlane(), constants[0])) return false;

        // Distance ignores plane. At exactly 5 tiles from (2705, 3462) it still teleports; at 6 it
        // does not.
        if (isAbove(me.getWorldLocation().distanceTo2D(new WorldPoint(constants[1], constants[2], 0)), constants[3]))
            return false;

        final var widget = Widgets.get(SpellBook.Standard.CAMELOT_TELEPORT.getWidget());

        if (isNull(widget)) return false;

        // If decryption failed, this action text is null.
        widget.interact(strings[0]);

        // True means the interaction was sent, not that the teleport landed.
        return true;
    }

    private static int[] constants;
    private static String[] strings;

    /**
     * Constants first, because initKeys reads the array size and the cipher mode from them.
     */
    static
    {
        initConstants();
        initKeys();
    }

    private static void initConstants()
    {
        constants = new int[6];
        constants[0] = 0;
        constants[1] = 2705;
        constants[2] = 3462;
        constants[3] = 5;
        constants[4] = 1;
        constants[5] = 2;
    }

    private static void initKeys()
    {
        strings = new String[constants[4]];
        strings[0] = decrypt("RWJ01kR1K0Q=", "NBXOI");
    }

    private static String decrypt(String ciphertext, String key)
    {
        try
        {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The whole 16-byte MD5 digest becomes the key, a length Blowfish accepts.
            byte[] digestOfKey = md.digest(key.getBytes(StandardCharsets.UTF_8));

            SecretKeySpec secretKey = new SecretKeySpec(digestOfKey, "Blowfish");

            Cipher cipher = Cipher.getInstance("Blowfish");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(constants[5], secretKey);
            byte[] decodedBytes = Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decodedBytes);

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean intNotEquals(int a, int b)
    {
        return a != b;
    }

    private static boolean isNull(Object obj)
    {
        return obj == null;
    }

    private static boolean isNot(Object a, Object other)
    {
        return a != other;
    }

    private static boolean isAbove(int value, int limit)
    {
        return value > limit;
    }
}
