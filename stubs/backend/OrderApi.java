// Part of the stand-in for the app's backend (see BackendServer): orders and payment: pay, order lists and states, detail, logistics, returns.
package backend;

import java.util.Map;

final class OrderApi {
    private OrderApi() {
    }

    static void register(Map<String, Handler> routes) {
    }
}
