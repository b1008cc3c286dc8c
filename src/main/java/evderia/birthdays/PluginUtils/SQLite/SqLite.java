package evderia.birthdays.PluginUtils.SQLite;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.UUID;

import evderia.birthdays.Main;
import evderia.birthdays.PluginUtils.MySQL.SqlConnection;

/**
 * The SQLite store, the file birthdays.db in the plugin's data folder, with the same table and
 * player members as SqlConnection. Every instance works on its own: getSQLConnection opens the
 * connection when needed, and each call closes it when done, so no instance keeps the file open.
 */
public class SqLite extends SqlConnection {
	private Main plugin;
	private Connection connection;

	public SqLite(Main plugin) {
		this.plugin = plugin;
	}

	// Opens the connection, or opens it again once closed. The data folder is created if missing.
	public Connection getSQLConnection() throws SQLException {
		if (connection == null || connection.isClosed()) {
			File folder = plugin.getDataFolder();
			if (!folder.exists()) {
				folder.mkdirs();
			}
			connection = DriverManager.getConnection("jdbc:sqlite:" + new File(folder, "birthdays.db").getAbsolutePath());
		}
		return connection;
	}

	@Override
	protected Connection connect() throws SQLException {
		return getSQLConnection();
	}

	// Connects and creates the table when missing.
	public void load() {
		SetUpTable();
	}

	public void SetAge(UUID uuid, int age) {
		setAge(uuid, age);
	}
}
