package stubserver;

/**
 * Part of the API server stand-in (see ApiServer): the category tree.
 */
class CategoryRoutes {

    static void register(ApiServer server) {
        // list/cates: the level-1 categories, each with its sub-categories.
        server.route("list/cates", params -> server.catalogue().getAsJsonArray("categories"));
    }
}
