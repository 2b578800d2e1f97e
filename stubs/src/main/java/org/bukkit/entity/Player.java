// Stand-in for the game server's API (Bukkit): only the members that this plug-in and the stand-in server call.
package org.bukkit.entity;

import java.util.Set;
import java.util.TreeSet;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Player extends OfflinePlayer implements CommandSender {
    private String displayName;
    private String listName;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;
    private boolean sneaking;
    private Location location;
    /** The names of the players this one can't see. */
    private final Set<String> hidden = new TreeSet<>();
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name, Location location) {
        super(name);
        this.displayName = name;
        this.listName = name;
        this.location = location;
    }

    public void sendMessage(String message) {
        Server.out.println("[" + getName() + "] " + message);
    }

    /** Answers from the permissions plug-in, as on a server run with it. */
    public boolean hasPermission(String permission) {
        return PermissionsEx.getUser(getName()).has(permission);
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setPlayerListName(String listName) {
        this.listName = listName;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Only sets the location; unlike Bukkit, it returns nothing and fires no teleport event.
     */
    public void teleport(Location location) {
        this.location = location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /** A player can't hide from itself. */
    public void hidePlayer(Player player) {
        if (player != this) {
            hidden.add(player.getName());
        }
    }

    public void showPlayer(Player player) {
        hidden.remove(player.getName());
    }

    /**
     * Location, volume and pitch are ignored.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Server.out.println("[" + getName() + "] sound " + sound);
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /**
     * Does nothing here, while Bukkit resends the inventory to the client.
     */
    public void updateInventory() {
    }

    /** What the stand-in server's info line prints. */
    public String info() {
        return getName() + ": display " + displayName + ", list " + listName + ", " + gameMode + ", flight " + allowFlight
                + ", at " + location + ", hand " + getItemInHand() + ", inventory " + inventory + ", can't see " + hidden;
    }
}
