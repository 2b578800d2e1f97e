// Stand-in for the game server's API (Bukkit): only the members that this plug-in and the stand-in server call.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Objects;

public class PlayerInventory {
    /** Slot 0 is the hand. */
    private final ItemStack[] slots = new ItemStack[36];

    public ItemStack getItemInHand() {
        return slots[0];
    }

    /** Puts the item into the hand: onto a like stack there, else that stack moves to the first free slot. */
    public void hold(ItemStack item) {
        if (item.isSimilar(slots[0])) {
            slots[0].setAmount(slots[0].getAmount() + item.getAmount());
            return;
        }
        for (int i = 1; slots[0] != null && i < slots.length; i++) {
            if (slots[i] == null) {
                slots[i] = slots[0];
                slots[0] = null;
            }
        }
        slots[0] = item;
    }

    /** Takes each item's amount off the stacks like it. */
    public void removeItem(ItemStack... items) {
        for (ItemStack item : items) {
            int left = item.getAmount();
            for (int i = 0; i < slots.length && left > 0; i++) {
                if (item.isSimilar(slots[i])) {
                    int taken = Math.min(left, slots[i].getAmount());
                    left -= taken;
                    slots[i].setAmount(slots[i].getAmount() - taken);
                    if (slots[i].getAmount() == 0) {
                        slots[i] = null;
                    }
                }
            }
        }
    }

    public String toString() {
        return Arrays.stream(slots).filter(Objects::nonNull).toList().toString();
    }
}
