/*
 * Holds one shared static JDBC connection to a MySQL database and runs statements on it. Connect
 * must be called first, since update and createTables do nothing and getResult returns null while
 * Con is null; close clears Con so a later Connect opens a new one. SQL errors are printed rather
 * than thrown.
 */
package com.Mitazo.Developers.MySQL;

import com.Mitazo.Developers.API.FileManager;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.Bukkit;

public class MySQL {
	/**
	 * These are read once, when the class is first used, so FileManager.MySQLCfg must be loaded
	 * before then and later config changes are not picked up.
	 */
	public static String Host = FileManager.MySQLCfg.getString("MySQL.Host");

	public static int Port = FileManager.MySQLCfg.getInt("MySQL.Port");

	public static String User = FileManager.MySQLCfg.getString("MySQL.User");

	public static String Password = FileManager.MySQLCfg.getString("MySQL.Password");

	public static String DataBase = FileManager.MySQLCfg.getString("MySQL.DataBase");

	public static Connection Con;

	public static boolean isConnected() {
		// Only checks for null, so a connection that the database server dropped still counts as
		// connected.
		return Con != null;
	}

	public static void Connect() {
		if (!isConnected())
			try {
				Con = 
						DriverManager.getConnection("jdbc:mysql://" + Host + ":" + Port + "/" + 
								DataBase, User, Password);
				Bukkit.getConsoleSender().sendMessage("§aMySQL connection established successfully.");
			} catch (SQLException e) {
				Bukkit.getConsoleSender().sendMessage("§cYa 7mar ashbk al Plugin b MySQL aw al DataBase");
			}   
	}  

	public static void close()
	{
		if(isConnected())
		{
			try {
				Con.close();
				Bukkit.getConsoleSender().sendMessage("§2MySQL connection closed succesfully!");
			} catch (SQLException e) {
				e.printStackTrace();
			}
			// Con is cleared even when close throws, so isConnected reports false afterwards.
			Con = null;
		}
	}

	/**
	 * A call with just a query string picks this overload over the varargs one; calls with values
	 * go to the one below.
	 */
	public static void update(String qry) {
		if (isConnected()) {
			try (PreparedStatement pt = Con.prepareStatement(qry)) {
				pt.executeUpdate();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}    
	}

	// Runs an update with the given values bound to the statement's placeholders.
	static void update(String qry, Object... params) {
		if (isConnected()) {
			try (PreparedStatement pt = Con.prepareStatement(qry)) {
				// JDBC placeholders count from 1, so params[0] fills the first ?.
				for (int i = 0; i < params.length; i++) {
					pt.setObject(i + 1, params[i]);
				}
				pt.executeUpdate();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	public static ResultSet getResult(String qry)
	{
		if(isConnected())
		{
			try {
				// The statement is not closed here, since closing it would also close the
				// ResultSet handed back to the caller.
				PreparedStatement pt = Con.prepareStatement(qry);
				return pt.executeQuery();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}else
		{
			return null;
		}
		return null;
	}

	// Runs a query with the given values bound to the statement's placeholders.
	static ResultSet getResult(String qry, Object... params)
	{
		if(isConnected())
		{
			try {
				PreparedStatement pt = Con.prepareStatement(qry);
				for (int i = 0; i < params.length; i++) {
					pt.setObject(i + 1, params[i]);
				}
				return pt.executeQuery();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public static void createTables()
	{
		if(isConnected())
		{
			try {
				// The columns created here are the ones Stats reads and writes by name.
				Con.createStatement().executeUpdate("CREATE TABLE IF NOT EXISTS FFA (Playername VARCHAR(100), UUID VARCHAR(100), Rank int, Points int, Kills int, Deaths int)");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
