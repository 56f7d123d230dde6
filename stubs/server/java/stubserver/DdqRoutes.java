package stubserver;

/**
 * Part of the API server stand-in (see ApiServer): its ddq routes.
 */
class DdqRoutes {

    static void register(ApiServer server) {
    }
}
