// Part of the stand-in for the app's backend server (see AtwlshServer): one endpoint.
package atwlsh.server;

public interface Handler {
    /** Returns the envelope's data, or throws ApiError for an error code. */
    Object handle(Request r);
}
