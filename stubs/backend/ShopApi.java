// Part of the stand-in for the app's backend (see BackendServer): the shop: goods, search, categories, events, detail, supplier, collect, cart, checkout.
package backend;

import java.util.Map;

final class ShopApi {
    private ShopApi() {
    }

    static void register(Map<String, Handler> routes) {
    }
}
