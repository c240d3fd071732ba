// Part of the stand-in for the app's backend (see BackendServer): one endpoint's handler.
package backend;

/** Answers one endpoint: returns the JSON object to send (see BackendServer.ok / fail / loggedOut). */
public interface Handler {
    Object handle(Request r) throws Exception;
}
