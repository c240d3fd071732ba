// Part of the stand-in for the app's backend (see BackendServer): consultation and the health circle.
package backend;

import java.util.Map;

final class ConsultApi {
    private ConsultApi() {
    }

    static void register(Map<String, Handler> routes) {
    }
}
