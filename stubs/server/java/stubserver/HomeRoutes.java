package stubserver;

/**
 * Part of the API server stand-in (see ApiServer): its home routes.
 */
class HomeRoutes {

    static void register(ApiServer server) {
    }
}
