// Part of the stand-in for the app's backend (see BackendServer): me: profile, settings, addresses, collection, notices, about.
package backend;

import java.util.Map;

final class MeApi {
    private MeApi() {
    }

    static void register(Map<String, Handler> routes) {
    }
}
