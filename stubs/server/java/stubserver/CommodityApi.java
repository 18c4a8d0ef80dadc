// Stand-in for the shop backend, which this project cannot have: the commodities and their categories.
package stubserver;

final class CommodityApi {

    private CommodityApi() {
    }

    static void install(ShopServer server) {
    }
}
