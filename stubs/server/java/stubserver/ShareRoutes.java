package stubserver;

/**
 * Part of the API server stand-in (see ApiServer): its share routes.
 */
class ShareRoutes {

    static void register(ApiServer server) {
    }
}
