/*
 * Wraps a single string: a constructor or setDatabaseOption stores it, and getDatabaseName returns
 * it, or null if never set.
 */
package app.v3.obc.onDatabases;

public class listDatabase {
    private String database_option;

    public listDatabase(String database_option) {
        this.database_option = database_option;
    }
    public listDatabase() {}

    public void setDatabaseOption(String database_option) {
        this.database_option = database_option;
    }

    public String getDatabaseName() {
        return database_option;
    }
}
