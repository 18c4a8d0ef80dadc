// Stand-in for the shop backend, which this project cannot have: the settings tab: shop information, nearby markets and printer help.
package stubserver;

final class SettingsApi {

    private SettingsApi() {
    }

    static void install(ShopServer server) {
    }
}
