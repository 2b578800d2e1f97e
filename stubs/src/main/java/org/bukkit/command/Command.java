// Stand-in for the game server's API (Bukkit): only the members that this plug-in and the stand-in server call.
package org.bukkit.command;

public class Command {
    private final String name;
    private final String usage;
    private CommandExecutor executor;

    public Command(String name, String usage) {
        this.name = name;
        this.usage = usage == null ? "/<command>" : usage;
    }

    public String getName() {
        return name;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Runs the executor; when it returns false the sender gets the usage text, as a real server does. */
    public void execute(CommandSender sender, String label, String[] args) {
        // Unlike Bukkit's PluginCommand, no plugin.yml permission is checked first.
        if (!executor.onCommand(sender, this, label, args)) {
            sender.sendMessage(usage.replace("<command>", label));
        }
    }
}
