// Stand-in for the permissions plug-in: a user's groups and permissions, read from plugins/PermissionsEx/permissions.yml.
package ru.tehkode.permissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/** Answers from users: NAME: group: [...] and permissions: [...], and from groups: GROUP: permissions: [...]. */
public class PermissionUser {
    private final String name;
    private final FileConfiguration file = YamlConfiguration.loadConfiguration(new File(Server.root, "plugins/PermissionsEx/permissions.yml"));

    public PermissionUser(String name) {
        this.name = name;
    }

    public boolean inGroup(String group) {
        return contains(list("users." + name + ".group"), group);
    }

    /** The user's own permissions and those of its groups. */
    public boolean has(String permission) {
        List<Object> permissions = new ArrayList<>(list("users." + name + ".permissions"));
        for (Object group : list("users." + name + ".group")) {
            permissions.addAll(list("groups." + group + ".permissions"));
        }
        // Exact match only; PermissionsEx also honours wildcards, negated nodes and group
        // inheritance.
        return contains(permissions, permission);
    }

    private List<?> list(String path) {
        return file.get(path) instanceof List<?> values ? values : List.of();
    }

    private static boolean contains(List<?> values, String value) {
        return values.stream().anyMatch(v -> value.equalsIgnoreCase(String.valueOf(v)));
    }
}
