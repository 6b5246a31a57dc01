package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer.Reply;

/**
 * Part of the server stand-in: a training with its courses, course search, the shop, the user's
 * favourites, and comments with their likes.
 */
public class CatalogRoutes {

    public CatalogRoutes(ApiServer s) {
        // the training's page: its information, what the user may do, and its courses
        s.route("GET", "training", call -> {
            if (expired(call))
                return Reply.unauthorized();
            JsonObject training = s.find("trainings", call.param("product_uuid"));
            if (training == null)
                return Reply.status(404);
            JsonObject information = s.item(training);
            information.addProperty("bookmark", bookmarks(call).contains(new JsonPrimitive(training.get("uuid").getAsString())) ? 1 : 0);
            JsonArray slider = new JsonArray();
            JsonObject slide = new JsonObject();
            slide.add("image", training.get("image"));
            slider.add(slide);
            information.add("slider", slider);
            JsonObject config = new JsonObject();
            config.addProperty("comment_able", 1);
            config.addProperty("bookmark_able", 1);
            JsonObject data = new JsonObject();
            data.add("config", config);
            data.add("information", information);
            JsonArray courses = new JsonArray();
            items(s, "courses", "training_uuid", training.get("uuid").getAsString(), true).forEach(courses::add);
            for (JsonElement course : courses)
                if (!course.getAsJsonObject().has("progress_percent"))
                    course.getAsJsonObject().addProperty("progress_percent", -1);
            data.add("list", courses);
            JsonObject out = new JsonObject();
            out.add("data", data);
            out.add("max_size", s.seed.get("max_upload_size"));
            return Reply.json(200, out);
        });

        // courses whose title or training's title holds the text
        s.route("GET", "search", call -> {
            List<JsonElement> found = new ArrayList<>();
            String text = call.param("search").trim();
            for (JsonElement e : s.array("courses")) {
                JsonObject course = e.getAsJsonObject();
                if (!text.isEmpty() && (course.get("title").getAsString().contains(text) || course.get("parent_title").getAsString().contains(text)))
                    found.add(s.item(course));
            }
            return Reply.json(200, s.page(found, call.intParam("page", 1)));
        });

        // without a category: the shop's categories (parents) and all products; else that category's products
        s.route("GET", "shop/products", call -> {
            String category = call.param("category_uuid");
            List<JsonElement> products = category.isEmpty() ? ApiServer.list(s.array("shop_products")) : items(s, "shop_products", "category_uuid", category, true);
            JsonObject out = s.page(products, call.intParam("page", 1));
            out.add("parents", category.isEmpty() ? s.page(ApiServer.list(s.array("shop_categories")), call.intParam("page", 1)).get("data") : new JsonArray());
            return Reply.json(200, out);
        });

        // the user's bookmarked trainings, courses or files (type_uuid "training", "course", "file")
        s.route("GET", "user/favorites", call -> {
            if (call.user() == null)
                return Reply.unauthorized();
            String key = call.param("type_uuid").equals("training") ? "trainings" : call.param("type_uuid").equals("course") ? "courses" : "files";
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement uuid : bookmarks(call)) {
                JsonObject item = s.find(key, uuid.getAsString());
                if (item != null && item.has("course_uuid")) {
                    item = s.item(item);
                    item.add("parent_uuid", item.get("course_uuid"));
                    list.add(item);
                } else if (item != null)
                    list.add(s.item(item));
            }
            return Reply.json(200, s.page(list, call.intParam("page", 1)));
        });

        // a product's comments, newest first, each with the user's like
        s.route("GET", "comments", call -> {
            if (expired(call))
                return Reply.unauthorized();
            List<JsonElement> comments = new ArrayList<>();
            for (JsonElement e : items(s, "comments", "product_uuid", call.param("product_uuid"), false))
                comments.add(0, comment(e.getAsJsonObject(), call.userUuid()));
            JsonObject out = s.page(comments, call.intParam("page", 1));
            out.addProperty("commentable", call.user() != null);
            out.add("max_upload_size", s.seed.get("max_upload_size"));
            return Reply.json(200, out);
        });

        // like a comment, or take the like back
        s.route("POST", "vote", call -> {
            if (call.user() == null)
                return Reply.unauthorized();
            JsonObject comment = s.find("comments", call.param("message_uuid"));
            if (comment == null)
                return Reply.status(404);
            JsonArray likedBy = comment.getAsJsonArray("liked_by");
            JsonPrimitive user = new JsonPrimitive(call.userUuid());
            boolean liked = likedBy.remove(user);
            if (!liked)
                likedBy.add(user);
            JsonObject out = new JsonObject();
            out.addProperty("vote", liked ? 0 : 1);
            out.addProperty("likes_count", likedBy.size());
            return Reply.json(200, out);
        });
    }

    /** A token was sent but its session has ended (a signed-out user sends none). */
    private static boolean expired(ApiServer.Call call) {
        return !call.token().isEmpty() && call.userUuid() == null;
    }

    /** Uuids the session's user bookmarked (the user's "bookmarks", which the course routes toggle). */
    private static JsonArray bookmarks(ApiServer.Call call) {
        JsonObject user = call.user();
        return user != null && user.has("bookmarks") ? user.getAsJsonArray("bookmarks") : new JsonArray();
    }

    /** The items of list key whose field equals value (as the app reads them when asItems). */
    private static List<JsonElement> items(ApiServer s, String key, String field, String value, boolean asItems) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : s.array(key))
            if (e.getAsJsonObject().has(field) && e.getAsJsonObject().get(field).getAsString().equals(value))
                list.add(asItems ? s.item(e.getAsJsonObject()) : e);
        return list;
    }

    private static JsonObject comment(JsonObject comment, String userUuid) {
        JsonObject out = comment.deepCopy();
        JsonArray likedBy = out.remove("liked_by").getAsJsonArray();
        out.addProperty("likes_count", likedBy.size());
        out.addProperty("vote_status", userUuid != null && likedBy.contains(new JsonPrimitive(userUuid)) ? 1 : 0);
        return out;
    }
}
