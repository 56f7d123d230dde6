package stubserver;

/**
 * Part of the API server stand-in (see ApiServer): its nine routes.
 */
class NineRoutes {

    static void register(ApiServer server) {
    }
}
