// Stand-in for the shop backend, which this project cannot have: the orders: lists by status, accepting, refusing, delivery, deletion, refunds and order search.
package stubserver;

final class OrderApi {

    private OrderApi() {
    }

    static void install(ShopServer server) {
    }
}
