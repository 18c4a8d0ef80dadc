// Stand-in for the shop backend, which this project cannot have: the shop tab: overview, finance, withdrawals, cards, flows, notices, messages and evaluations.
package stubserver;

final class FinanceApi {

    private FinanceApi() {
    }

    static void install(ShopServer server) {
    }
}
