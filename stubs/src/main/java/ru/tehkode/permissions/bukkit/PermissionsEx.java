// Stand-in for the permissions plug-in: a user's groups and permissions, read from plugins/PermissionsEx/permissions.yml.
package ru.tehkode.permissions.bukkit;

import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx {
    public static PermissionUser getUser(String name) {
        // Builds a new user that rereads the file on every call, unlike PermissionsEx, which keeps
        // users loaded.
        return new PermissionUser(name);
    }
}
