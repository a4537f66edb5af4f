// The client's part, done by a stand-in and not the real client: loads the plug-in, lays out a
// course in the passive world, posts game ticks until a lap is run, then draws the overlay to a
// PNG file. Arguments: the course (SEERS_VILLAGE by default) and the picture's path.
package example;

import agility.route.Course;
import agility.route.TargetObject;
import gg.normetro.plugins.agility.AgilityConfig;
import gg.normetro.plugins.agility.SquireAgilityPlugin;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import javax.imageio.ImageIO;
import net.runelite.api.Client;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.events.GameTick;
import net.runelite.client.plugins.PluginManager;
import net.unethicalite.client.Static;

public final class AgilityExample {
    private AgilityExample() {
    }

    public static void main(String[] args) throws Throwable {
        Course course = Course.valueOf(args.length > 0 ? args[0] : "SEERS_VILLAGE");
        Client client = new Client();
        Static.setClient(client);
        client.setBoostedLevel(Skill.AGILITY, course.getLevel());
        layOut(client, course);
        PluginManager pluginManager = new PluginManager();
        pluginManager.getConfigManager().setConfiguration(AgilityConfig.GROUP, "course", course);
        SquireAgilityPlugin plugin = pluginManager.loadPlugin(SquireAgilityPlugin.class);
        pluginManager.startPlugin(plugin);
        for (int tick = 1; tick <= 100 && plugin.getLapCount() < 1; tick++) {
            int logged = client.getLog().size();
            pluginManager.post(new GameTick());
            System.out.printf("tick %d: task %s, log %s, laps %d%n", tick, plugin.getManager().getCurrentTask(),
                    client.getLog().subList(logged, client.getLog().size()), plugin.getLapCount());
        }
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        Dimension size = pluginManager.getOverlayManager().getOverlays().get(0).render(image.createGraphics());
        File file = new File(args.length > 1 ? args[1] : "target/overlay.png");
        ImageIO.write(image.getSubimage(0, 0, size.width, size.height), "png", file);
        System.out.println("overlay drawn to " + file.getAbsolutePath());
    }

    /**
     * Lays out the course's obstacles as objects, each leading to the next and the last back to the
     * first, and puts the player at the start.
     */
    public static void layOut(Client client, Course course) {
        List<TargetObject> obstacles = course.getObstacles();
        for (int i = 0; i < obstacles.size(); i++) {
            TargetObject obstacle = obstacles.get(i);
            client.getObjects().add(new TileObject(obstacle.getObjectName(), obstacle.getWorldLocation(),
                    obstacles.get((i + 1) % obstacles.size()).getArea().center(), obstacle.getDescription()));
        }
        client.getLocalPlayer().setLocation(obstacles.get(0).getArea().center());
    }
}
