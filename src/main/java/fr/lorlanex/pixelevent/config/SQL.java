/*
 * Sets up the PixelEvent score table over JDBC, using the URL held in PixelEvent.path.
 * connectionfirst creates the table if missing, connection opens and closes a link, and
 * deconnection and isConnected act on the public connection field.
 */
package fr.lorlanex.pixelevent.config;

import fr.lorlanex.pixelevent.PixelEvent;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

public class SQL {
	public Connection connection;
	/**
	 * Captured when the object is built, so PixelEvent.path must be set before construction; later
	 * changes to it are not seen.
	 */
	private String urlbase = PixelEvent.path;
	
	public SQL(String path) {
	}
	
	public Connection connectionfirst() {
    	// pseudo is the primary key, so each name holds one row; score defaults to 0. IF NOT
    	// EXISTS lets this run at every start without error.
    	final String createtable = "CREATE TABLE IF NOT EXISTS PixelEvent ("
                + "pseudo          VARCHAR(40),   "
                + "score          INTEGER default 0,   "
                + "date \t\t\t DATETIME,\t  "
                + "PRIMARY KEY (pseudo))";
    	// Both resources close when the block ends, so the table exists afterwards but no
    	// connection is kept.
    	try (Connection conn = DriverManager.getConnection(urlbase);
                Statement stmt = conn.createStatement()) {
               stmt.execute(createtable);
        } catch (SQLException ex) {
            // SQL errors are printed to standard output and not rethrown.
            System.out.println(ex.getMessage());
        }
		return null;
    }
	
	// Opens and immediately closes a connection and statement on the database
	public Connection connection() {
        try (Connection conn = DriverManager.getConnection(urlbase);
                Statement stmt = conn.createStatement()) {

        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
        }
		return null;
	}
	
	public Connection deconnection() {
		// Closes only when the field is non-null; a close failure is printed and the method still
		// returns null.
		if(isConnected()) {
			try {
				connection.close();
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
		}
		return null;
	}
	
	public boolean isConnected() {
		return connection != null; 
	}
}
