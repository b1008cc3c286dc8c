package evderia.birthdays.PluginUtils.MySQL;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * The MySQL store. The settings are static, so the ones Main gives SetupSQL serve every instance.
 * Each call opens its own connection and closes it when done.
 */
public class SqlConnection {
	private static String host;
	private static String database;
	private static String user;
	private static String password;
	private static int port;

	public void SetupSQL(String host, String database, String user, String password, int port) {
		SqlConnection.host = host;
		SqlConnection.database = database;
		SqlConnection.user = user;
		SqlConnection.password = password;
		SqlConnection.port = port;
	}

	/**
	 * SqLite takes all the player members and answers this with its own connection.
	 */
	protected Connection connect() throws SQLException {
		return DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, user, password);
	}

	public boolean TableExists() {
		try (Connection con = connect(); ResultSet rs = con.getMetaData().getTables(con.getCatalog(), null, "birthdays", new String[] {"TABLE"})) {
			return rs.next();
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

	public void SetUpTable() {
		try (Connection con = connect(); Statement st = con.createStatement()) {
			st.executeUpdate("CREATE TABLE IF NOT EXISTS birthdays (UUID VARCHAR(36) NOT NULL PRIMARY KEY, NAME VARCHAR(64), BIRTHDAY VARCHAR(5), SETON VARCHAR(7), PUBLIC BOOLEAN NOT NULL DEFAULT TRUE, AGE INT NOT NULL DEFAULT 0)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public boolean PlayerExists(UUID uuid) {
		try (Connection con = connect(); PreparedStatement ps = con.prepareStatement("SELECT 1 FROM birthdays WHERE UUID = ?")) {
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
		try (Connection con = connect(); PreparedStatement ps = con.prepareStatement("SELECT 1 FROM birthdays WHERE UUID = ? AND BIRTHDAY IS NOT NULL")) {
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
		// Depending on the driver, the flag reads as "1" or "true".
		String value = read("PUBLIC", uuid);
		return "1".equals(value) || "true".equals(value);
	}

	public void SetPublic(UUID uuid, boolean value) {
		write("PUBLIC", value, uuid);
	}

	// 0 when there is no row.
	public int getAge(UUID uuid) {
		String age = read("AGE", uuid);
		return age == null ? 0 : Integer.parseInt(age);
	}

	public void setAge(UUID uuid, int age) {
		write("AGE", age, uuid);
	}

	// The stored "dd-MM" text, or null when there is none.
	public String getBirthday(UUID uuid) {
		return read("BIRTHDAY", uuid);
	}

	// The stored "MM-yyyy" month the birthday was set in, or null when there is none.
	public String getSetOn(UUID uuid) {
		return read("SETON", uuid);
	}

	// A column of the player's row as text, or null when there is no row or on an error.
	private String read(String column, UUID uuid) {
		try (Connection con = connect(); PreparedStatement ps = con.prepareStatement("SELECT " + column + " FROM birthdays WHERE UUID = ?")) {
			ps.setString(1, uuid.toString());
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getString(1) : null;
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	private void write(String column, Object value, UUID uuid) {
		try (Connection con = connect(); PreparedStatement ps = con.prepareStatement("UPDATE birthdays SET " + column + " = ? WHERE UUID = ?")) {
			ps.setObject(1, value);
			ps.setString(2, uuid.toString());
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void createPlayer(UUID uuid, Player player, String date, String setOn) {
		createPlayer(uuid, player, date, setOn, 0);
	}

	// A new row is public.
	public void createPlayer(UUID uuid, Player player, String date, String setOn, int age) {
		try (Connection con = connect(); PreparedStatement ps = con.prepareStatement("INSERT INTO birthdays (UUID, NAME, BIRTHDAY, SETON, PUBLIC, AGE) VALUES (?, ?, ?, ?, ?, ?)")) {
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
