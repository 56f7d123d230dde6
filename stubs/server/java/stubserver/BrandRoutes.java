package stubserver;

/**
 * Part of the API server stand-in (see ApiServer): its brand routes.
 */
class BrandRoutes {

    static void register(ApiServer server) {
    }
}
