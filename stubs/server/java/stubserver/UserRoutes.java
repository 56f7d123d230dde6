package stubserver;

/**
 * Part of the API server stand-in (see ApiServer): its user routes.
 */
class UserRoutes {

    static void register(ApiServer server) {
    }
}
