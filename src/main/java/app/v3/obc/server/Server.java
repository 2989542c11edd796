/*
 * Resolves the backend base URL from a system property when an instance is built, falling back to
 * local port 8080.
 */
package app.v3.obc.server;

/**
 * Where the backend lives: base URL without a trailing slash, taken from the system property
 * obc.apiServer (tests and the start command point it at 127.0.0.1:port).
 */
public class Server {
    public final String apiServer = System.getProperty("obc.apiServer", "http://127.0.0.1:8080");
}
