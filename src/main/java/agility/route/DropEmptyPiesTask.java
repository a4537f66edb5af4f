/*
 * Drops every empty pie dish from the inventory, returning true only when at least one dish was
 * present and dropped.
 */
package agility.route;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.ItemID;
import net.unethicalite.api.items.Inventory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDesc(name = "Dropping empty pies")
public class DropEmptyPiesTask extends Task {
    private static final Logger log = LoggerFactory.getLogger(DropEmptyPiesTask.class);

    @Override
    public boolean run() {
        // With no dish held, the task does nothing and reports false.
        if (!Inventory.contains(ItemID.PIE_DISH)) {
            return false;
        } else {
            Inventory.dropAll(ItemID.PIE_DISH);
        }

        return true;
    }
}
