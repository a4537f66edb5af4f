/*
 * Shows a bottom-left stats panel for the agility plugin, listing a title, elapsed run time, the
 * current task, the lap count with an hourly rate, and the course. The static block fills a
 * numeric table first and then the label texts, which it decodes either by a Base64-plus-XOR
 * routine or by Base64 plus a cipher. render reads the labels, the numeric table, the plugin's
 * start time, lap count and course, and the task manager's current task on every frame.
 */
package gg.normetro.plugins.agility;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class AgilityOverlay extends OverlayPanel {
    /**
     * Label texts for the panel rows, decoded once in the static block and looked up by entries of
     * constants.
     */
    private static String[] labels;
    private final TaskManager taskManager;
    private final AgilityConfig config;
    private final SquireAgilityPlugin plugin;
    /**
     * Numeric table used for array indexes, loop starts, the cipher mode and the panel size; every
     * other static member depends on it.
     */
    private static int[] constants;

    static {
        // Must run before initLabels, because the label array size, its indexes and both decoders
        // all read constants.
        AgilityOverlay.initConstants();
        AgilityOverlay.initLabels();
    }

    // Base64-decodes the text, then XORs it with the repeating key
    private static String xorDecode(String text, final String key) {
        // The Base64 payload becomes a UTF-8 string before XOR, so the XOR works on chars, not raw
        // bytes.
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = AgilityOverlay.constants[0];
        final char[] cs = text.toCharArray();
        final int length = cs.length;
        int i = AgilityOverlay.constants[0];
        // keyIndex and i start at the same constant and step together; the modulo wraps keyIndex
        // so a key shorter than the text repeats from its first char.
        while (isLessThan(i, length)) {
            final char ch = cs[i];
            result.append((char)(ch ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (-" ".length() == (0x16 ^ 0x62 ^ (0x32 ^ 0x42))) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    @Inject
    private AgilityOverlay(final SquireAgilityPlugin plugin, final AgilityConfig config) {
        this.plugin = plugin;
        this.config = config;
        // The task manager is fetched from the plugin once here, so render always queries this
        // same instance.
        this.taskManager = plugin.getManager();
        this.setPosition(OverlayPosition.BOTTOM_LEFT);
    }

    // Decodes the overlay's label strings
    private static void initLabels() {
        (AgilityOverlay.labels = new String[AgilityOverlay.constants[9]])[AgilityOverlay.constants[0]] = aesDecrypt("", "");
        AgilityOverlay.labels[AgilityOverlay.constants[1]] = aesDecrypt("", "");
        AgilityOverlay.labels[AgilityOverlay.constants[2]] = xorDecode("", "");
        AgilityOverlay.labels[AgilityOverlay.constants[3]] = aesDecrypt("", "");
        AgilityOverlay.labels[AgilityOverlay.constants[4]] = aesDecrypt("", "");
        AgilityOverlay.labels[AgilityOverlay.constants[5]] = xorDecode("", "");
        AgilityOverlay.labels[AgilityOverlay.constants[6]] = aesDecrypt("", "");
    }

    private static void initConstants() {
        AgilityOverlay.constants = new int[10];
        AgilityOverlay.constants[0] = (0x47 ^ 0x73 ^ (0xF4 ^ 0x9A)) & (0x10 ^ 0x2A ^ (0x4 ^ 0x64) ^ -" ".length());
        AgilityOverlay.constants[1] = " ".length();
        AgilityOverlay.constants[2] = "  ".length();
        AgilityOverlay.constants[3] = "   ".length();
        AgilityOverlay.constants[4] = 0x14 ^ 0x10;
        AgilityOverlay.constants[5] = 59 + 54 - -24 + 10 ^ 14 + 10 - -94 + 32;
        AgilityOverlay.constants[6] = 0x20 ^ 0x26;
        AgilityOverlay.constants[7] = -(~0x1804 & 0x786D) & (~0x1C05 & 0x7D6F);
        AgilityOverlay.constants[8] = 0x59 ^ 0x4D;
        AgilityOverlay.constants[9] = 0x20 ^ 0x27;
    }

    // Scales a count to a per-hour rate based on the elapsed run time
    private long perHour(final int count) {
        // Elapsed time is measured from the plugin's recorded start to now.
        final Duration duration = Duration.between(this.plugin.getStarted(), Instant.now());
        // A zero duration would make the divisor below zero milliseconds, so the rate is reported
        // as 0 instead.
        if (duration.isZero()) {
            return 0L;
        }
        // Rate = count × milliseconds in one hour / elapsed ms; e.g. 30 laps after 1,200,000 ms
        // gives 30 × 3,600,000 / 1,200,000 = 90. The result is cut to int, then widened to long.
        return (int)(count * (double)Duration.ofHours(AgilityOverlay.constants[1]).toMillis() / duration.toMillis());
    }

    private static boolean isLessThan(final int i, final int o) {
        return i < o;
    }

    @Override
    public Dimension render(final Graphics2D graphics) {
        // Returning null makes the overlay draw nothing for this frame.
        if (this.plugin.isPaintDisabled()) {
            return null;
        }
        // The rows are added in display order: title, run time, a fixed label pair, current task,
        // laps, then course.
        this.panelComponent.getChildren().add(TitleComponent.builder().color(ColorScheme.BRAND_ORANGE).text(AgilityOverlay.labels[AgilityOverlay.constants[0]]).build());
        final Duration duration = Duration.between(this.plugin.getStarted(), Instant.now());
        this.panelComponent.getChildren().add(LineComponent.builder().left(AgilityOverlay.labels[AgilityOverlay.constants[1]]).right(Time.format(duration)).build());
        this.panelComponent.getChildren().add(LineComponent.builder().left(AgilityOverlay.labels[AgilityOverlay.constants[2]]).right(AgilityOverlay.labels[AgilityOverlay.constants[3]]).build());
        this.panelComponent.getChildren().add(LineComponent.builder().left(AgilityOverlay.labels[AgilityOverlay.constants[4]]).right(this.taskManager.getCurrentTask()).build());
        // The lap count is read twice, once for display and once as the input to perHour, so both
        // figures come from that same frame.
        this.panelComponent.getChildren().add(LineComponent.builder().left(AgilityOverlay.labels[AgilityOverlay.constants[5]]).right(new StringBuilder().append(this.plugin.getLapCount()).append("").append(this.perHour(this.plugin.getLapCount())).append("").toString()).build());
        final String value;
        // With the progressive option the course is passed through a StringBuilder; otherwise its
        // toString is used directly.
        if (this.config.progressive()) {
            value = new StringBuilder().append("").append(this.plugin.getCourse()).append("").toString();
        } else {
            value = this.plugin.getCourse().toString();
        }
        this.panelComponent.getChildren().add(LineComponent.builder().left(AgilityOverlay.labels[AgilityOverlay.constants[6]]).right(value).build());
        // Width is the sum of two table entries and height comes from constants[0].
        this.panelComponent.setPreferredSize(new Dimension(AgilityOverlay.constants[7] + AgilityOverlay.constants[8], AgilityOverlay.constants[0]));
        return super.render(graphics);
    }

    // Decrypts Base64 text with a key derived from the digest of the password
    private static String aesDecrypt(final String encryptedText, final String password) {
        try {
            // The key bytes are the digest of the UTF-8 password, so the key length is set by the
            // digest algorithm.
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // constants[2] is 2, which equals Cipher.DECRYPT_MODE, so the cipher decrypts.
            cipher.init(AgilityOverlay.constants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
