// Part of the stand-in for the app's backend (see BackendServer): health: exam records and reports, family, uploads, lab reports, questionnaires, self-tests.
package backend;

import java.util.Map;

final class HealthApi {
    private HealthApi() {
    }

    static void register(Map<String, Handler> routes) {
    }
}
