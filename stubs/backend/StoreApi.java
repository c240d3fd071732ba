// Part of the stand-in for the app's backend (see BackendServer): offline stores: list, search, categories, store page, store product, store order.
package backend;

import java.util.Map;

final class StoreApi {
    private StoreApi() {
    }

    static void register(Map<String, Handler> routes) {
    }
}
