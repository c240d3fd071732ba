// Part of the stand-in for the app's backend (see BackendServer): wallet and promotion: balance, withdraw, bank cards, commission, team, earnings, invite, coupons.
package backend;

import java.util.Map;

final class WalletApi {
    private WalletApi() {
    }

    static void register(Map<String, Handler> routes) {
    }
}
