/*
 * Keeps per-player scores in a PixelEvent table, opened through the JDBC URL in PixelEvent.path.
 * addPoint makes sure the player's row exists, adds one point, stores the time and then ends the
 * event when the configured goal is reached. getScore reads a player's score and returns 0 when
 * there is no row. SQL errors are printed to standard output and otherwise swallowed.
 */
package fr.lorlanex.pixelevent.methods;

import fr.lorlanex.pixelevent.HandlerEvent;
import fr.lorlanex.pixelevent.PixelEvent;
import fr.lorlanex.pixelevent.config.SQL;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

public class SQLMethod {
    public static void addPoint(String player){
        Timestamp sDate = new Timestamp(new Date().getTime());
        // The insert runs first so that a new player has a row for the UPDATE to change.
        String sqlCreateUser = "INSERT OR IGNORE INTO PixelEvent (pseudo) VALUES (?)",
                addscore = "UPDATE PixelEvent SET pseudo=?,score=score+1,date=? WHERE pseudo=?";
        try (Connection conn = DriverManager.getConnection(PixelEvent.path)) {
            try (PreparedStatement createStmt = conn.prepareStatement(sqlCreateUser);
                 PreparedStatement scoreStmt = conn.prepareStatement(addscore)) {
                createStmt.setString(1, player);
                createStmt.execute();
                scoreStmt.setString(1, player);
                // The date column receives the Timestamp's string form.
                scoreStmt.setString(2, sDate.toString());
                scoreStmt.setString(3, player);
                scoreStmt.execute();
                createStmt.close();
                scoreStmt.close();
                new SQL(PixelEvent.path).deconnection();
            }
        } catch (SQLException e) {
            System.out.println(  e.getMessage());
        }
        // A goal of 0 turns off automatic stopping. With a goal of 10, the point that lifts a
        // score from 9 to 10 calls stopEvent(false). Because the test is equality, later points do
        // not trigger it again.
        if (PixelEvent.config.getCategory("general").get("goal").getInt() != 0){
            int goal = PixelEvent.config.getCategory("general").get("goal").getInt();
            int scorePlayer = getScore(player);
            if(scorePlayer == goal) {
                HandlerEvent.stopEvent(false);
            }
        }
    }
    public static int getScore(String player) {
        int score = 0;
        String verifid = "SELECT * FROM PixelEvent WHERE pseudo=?";
        try (Connection conn = DriverManager.getConnection(PixelEvent.path)) {
            try (PreparedStatement stmt = conn.prepareStatement(verifid)) {
                stmt.setString(1, player);
                stmt.execute();
                ResultSet exist = stmt.executeQuery();
                // A player with no row keeps the default score of 0.
                if (exist.next()) {
                    score = exist.getInt("score");
                    stmt.close();
                }
                stmt.close();
                new SQL(PixelEvent.path).deconnection();
            }
        } catch (SQLException e) {
            System.out.println( e.getMessage());
        }
        // A missing player and a failed query both return 0.
        return score;
    }
}
