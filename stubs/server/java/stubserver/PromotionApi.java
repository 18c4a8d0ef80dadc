// Stand-in for the shop backend, which this project cannot have: the promotions and the analyses.
package stubserver;

final class PromotionApi {

    private PromotionApi() {
    }

    static void install(ShopServer server) {
    }
}
