package com.Mitazo.Developers;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;

import org.bukkit.Server;

/**
 * Starts the plug-in once per test run on the stand-in server in target/server, against the MariaDB
 * database and user that .ci/run makes, from an empty FFA table.
 */
public class TestServer {
    public static final File DATA = new File("target/server/plugins/FFA");
    /**
     * Must match the database, port and user in the JDBC URL below.
     */
    public static final String MYSQL_YML = "MySQL:\n  Host: localhost\n  Port: 3307\n  User: ffa\n  Password: ffa\n  DataBase: ffa\n";
    private static final File PERMISSIONS = new File("target/server/plugins/PermissionsEx/permissions.yml");
    private static final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /** Feeds the lines to the server; returns what it printed since the last call. */
    public static String run(String... lines) throws Exception {
        // Main's instance is set in onEnable, so the plug-in starts once per JVM.
        if (Main.getInstance() == null) {
            start();
        }
        for (String line : lines) {
            Server.line(line);
        }
        String printed = out.toString(StandardCharsets.UTF_8);
        out.reset();
        return printed;
    }

    /** Each part is found in the text after the one before it. */
    public static void assertInOrder(String text, String... parts) {
        int at = 0;
        for (String part : parts) {
            // Searching from where the last part began, two equal parts can match the same text.
            at = text.indexOf(part, at);
            assertTrue(at >= 0, "missing, or out of order: " + part + "\n" + text);
        }
    }

    private static void start() throws Exception {
        File[] old = DATA.listFiles();
        // listFiles gives null for a missing folder; File.delete leaves a non-empty subfolder in
        // place.
        for (File file : old == null ? new File[0] : old) {
            file.delete();
        }
        DATA.mkdirs();
        PERMISSIONS.getParentFile().mkdirs();
        // Written before enabling, so the plug-in connects to the test database.
        Files.writeString(new File(DATA, "MySQL.yml").toPath(), MYSQL_YML);
        Files.writeString(PERMISSIONS.toPath(), "users:\n  Boss:\n    group: [Owner, Mod]\n    permissions: [Mitazo.Admin, MitazoMC.Admin]\n"
                + "  Goldie:\n    group: [Gold]\ngroups:\n  Owner:\n    permissions: [FFA.Warp]\n");
        try (Connection connection = DriverManager.getConnection("jdbc:mysql://localhost:3307/ffa", "ffa", "ffa")) {
            // Every run starts from an empty FFA table.
            connection.createStatement().executeUpdate("DROP TABLE IF EXISTS FFA");
        }
        Server.root = new File("target/server");
        Server.out = new PrintStream(out, true, StandardCharsets.UTF_8);
        Server.enable(TestServer.class.getClassLoader());
    }
}
