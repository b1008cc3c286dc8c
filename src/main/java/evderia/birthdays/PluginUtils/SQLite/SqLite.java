package evderia.birthdays.PluginUtils.SQLite;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.UUID;

import evderia.birthdays.Main;

import org.bukkit.entity.Player;

/**
 * The SQLite store, the file birthdays.db in the plugin's data folder. Every instance works on its
 * own: getSQLConnection opens the connection when needed, and each call below closes it when
 * done, so no instance keeps the file open.
 */
public class SqLite {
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

	// Connects and creates the table when missing.
	public void load() {
		try (Connection con = getSQLConnection(); Statement st = con.createStatement()) {
			st.executeUpdate("CREATE TABLE IF NOT EXISTS birthdays (UUID VARCHAR(36) NOT NULL PRIMARY KEY, NAME VARCHAR(64), BIRTHDAY VARCHAR(5), SETON VARCHAR(7), PUBLIC BOOLEAN NOT NULL DEFAULT 1, AGE INT NOT NULL DEFAULT 0)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public boolean TableExists() {
		try (Connection con = getSQLConnection(); ResultSet rs = con.getMetaData().getTables(null, null, "birthdays", new String[] {"TABLE"})) {
			return rs.next();
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

	public boolean PlayerExists(UUID uuid) {
		try (Connection con = getSQLConnection(); PreparedStatement ps = con.prepareStatement("SELECT 1 FROM birthdays WHERE UUID = ?")) {
			ps.setString(1, uuid.toString());
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next();
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

	// True when the player has a row with a birthday in it.
	public boolean BirthdayIsSet(UUID uuid) {
		return getBirthday(uuid) != null;
	}

	// True when the query worked and found no birthday, so a row may be created; false on an error.
	public boolean BirthdayNull(UUID uuid) {
		try (Connection con = getSQLConnection(); PreparedStatement ps = con.prepareStatement("SELECT 1 FROM birthdays WHERE UUID = ? AND BIRTHDAY IS NOT NULL")) {
			ps.setString(1, uuid.toString());
			try (ResultSet rs = ps.executeQuery()) {
				return !rs.next();
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

	public boolean BirthdayIsPublic(UUID uuid) {
		try (Connection con = getSQLConnection(); PreparedStatement ps = con.prepareStatement("SELECT PUBLIC FROM birthdays WHERE UUID = ?")) {
			ps.setString(1, uuid.toString());
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() && rs.getBoolean("PUBLIC");
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

	public void SetPublic(UUID uuid, boolean value) {
		try (Connection con = getSQLConnection(); PreparedStatement ps = con.prepareStatement("UPDATE birthdays SET PUBLIC = ? WHERE UUID = ?")) {
			ps.setBoolean(1, value);
			ps.setString(2, uuid.toString());
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// 0 when there is no row.
	public int getAge(UUID uuid) {
		try (Connection con = getSQLConnection(); PreparedStatement ps = con.prepareStatement("SELECT AGE FROM birthdays WHERE UUID = ?")) {
			ps.setString(1, uuid.toString());
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getInt("AGE") : 0;
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return 0;
		}
	}

	public void SetAge(UUID uuid, int age) {
		try (Connection con = getSQLConnection(); PreparedStatement ps = con.prepareStatement("UPDATE birthdays SET AGE = ? WHERE UUID = ?")) {
			ps.setInt(1, age);
			ps.setString(2, uuid.toString());
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// The stored "dd-MM" text, or null when there is none.
	public String getBirthday(UUID uuid) {
		try (Connection con = getSQLConnection(); PreparedStatement ps = con.prepareStatement("SELECT BIRTHDAY FROM birthdays WHERE UUID = ?")) {
			ps.setString(1, uuid.toString());
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getString("BIRTHDAY") : null;
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	// The stored "MM-yyyy" month the birthday was set in, or null when there is none.
	public String getSetOn(UUID uuid) {
		try (Connection con = getSQLConnection(); PreparedStatement ps = con.prepareStatement("SELECT SETON FROM birthdays WHERE UUID = ?")) {
			ps.setString(1, uuid.toString());
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getString("SETON") : null;
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void createPlayer(UUID uuid, Player player, String date, String setOn) {
		createPlayer(uuid, player, date, setOn, 0);
	}

	// A new row is public.
	public void createPlayer(UUID uuid, Player player, String date, String setOn, int age) {
		try (Connection con = getSQLConnection(); PreparedStatement ps = con.prepareStatement("INSERT INTO birthdays (UUID, NAME, BIRTHDAY, SETON, PUBLIC, AGE) VALUES (?, ?, ?, ?, ?, ?)")) {
			ps.setString(1, uuid.toString());
			ps.setString(2, player.getName());
			ps.setString(3, date);
			ps.setString(4, setOn);
			ps.setBoolean(5, true);
			ps.setInt(6, age);
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
