package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import apiserver.ApiServer.Call;
import apiserver.ApiServer.Reply;

/**
 * Part of the server stand-in: the course page (a course with a page of its files), course and
 * file bookmarks (the user's "bookmarks"), free file grants (the user's "free_files"), watched
 * percents (the user's "percents", file uuid -> percent) and a course's discussions. A request
 * with a token that has no session gets 401; one without a token is a guest's.
 */
public class CourseRoutes {

    public CourseRoutes(ApiServer s) {
        // type -1: every file, else the files of that type; sorted by "sort"
        s.route("GET", "course/show", call -> {
            JsonObject user = call.user();
            if (user == null && !call.token().isEmpty())
                return Reply.unauthorized();
            JsonObject course = s.find("courses", call.param("product_uuid"));
            if (course == null)
                return Reply.status(404);
            boolean courseBought = s.bought.contains(course.get("uuid").getAsString());
            int type = call.intParam("type", -1);
            List<JsonElement> files = new ArrayList<>();
            int percents = 0, count = 0;
            for (JsonElement e : files(s)) {
                JsonObject file = e.getAsJsonObject();
                if (!file.get("course_uuid").equals(course.get("uuid")))
                    continue;
                int percent = user == null || !map(user, "percents").has(uuid(file)) ? -1 : map(user, "percents").get(uuid(file)).getAsInt();
                percents += Math.max(0, percent);
                count++;
                if (type != -1 && file.getAsJsonObject("file").get("type").getAsInt() != type)
                    continue;
                JsonObject item = s.item(file);
                if (!item.has("tags"))
                    item.add("tags", new JsonArray());
                if (user != null && list(user, "free_files").contains(new JsonPrimitive(uuid(file)))
                        || courseBought && !item.get("price").getAsString().equals("0"))
                    item.addProperty("price", "-2");
                item.addProperty("bookmark", user != null && list(user, "bookmarks").contains(new JsonPrimitive(uuid(file))) ? 1 : 0);
                item.addProperty("progress_percent", percent);
                files.add(item);
            }
            files.sort(Comparator.comparing(e -> e.getAsJsonObject().get("sort").getAsInt()));
            JsonObject page = s.page(files, call.intParam("page", 1));

            JsonObject information = s.item(course);
            information.add("slider", s.seed.getAsJsonObject("course_sliders").has(uuid(course))
                    ? s.seed.getAsJsonObject("course_sliders").get(uuid(course)) : new JsonArray());
            information.addProperty("bookmark", user != null && list(user, "bookmarks").contains(course.get("uuid")) ? 1 : 0);
            information.addProperty("progress_percent", user == null ? -1 : count == 0 ? 0 : percents / count);
            JsonObject config = new JsonObject();
            config.addProperty("bookmark_able", 1);
            config.addProperty("discuss_able", 1);
            config.addProperty("comment_able", 1);
            JsonObject training = s.find("trainings", course.get("training_uuid").getAsString());
            JsonObject data = new JsonObject();
            data.add("config", config);
            data.add("information", information);
            data.add("parent", training == null ? new JsonObject() : training);
            data.add("list", page.get("data"));
            data.add("meta", page.get("meta"));
            JsonObject out = new JsonObject();
            out.add("data", data);
            return Reply.json(200, out);
        });

        s.route("POST", "course/bookmark", call -> bookmark(call, call.param("product_uuid")));

        s.route("POST", "file/bookmark", call -> bookmark(call, call.param("file_uuid")));

        // only a file of price "0" is granted
        s.route("POST", "file/free", call -> {
            JsonObject user = call.user();
            if (user == null)
                return Reply.unauthorized();
            JsonObject file = null;
            for (JsonElement e : files(s))
                if (uuid(e.getAsJsonObject()).equals(call.param("file_uuid")))
                    file = e.getAsJsonObject();
            if (file == null)
                return Reply.status(404);
            boolean free = file.get("price").getAsString().equals("0");
            if (free && !list(user, "free_files").contains(file.get("uuid")))
                list(user, "free_files").add(file.get("uuid"));
            JsonObject out = CoreRoutes.status(free);
            out.addProperty("message", free ? "" : "این فایل رایگان نیست");
            return Reply.json(200, out);
        });

        s.route("GET", "course/discuss", call -> {
            if (call.user() == null)
                return Reply.unauthorized();
            List<JsonElement> discussions = new ArrayList<>();
            for (JsonElement e : s.array("discussions"))
                if (e.getAsJsonObject().get("course_uuid").getAsString().equals(call.param("product_uuid")))
                    discussions.add(e);
            return Reply.json(200, s.page(discussions, call.intParam("page", 1)));
        });

        s.route("POST", "file/percent", call -> {
            JsonObject user = call.user();
            if (user == null)
                return Reply.unauthorized();
            map(user, "percents").addProperty(call.param("file_uuid"), Integer.parseInt(call.param("percent")));
            return Reply.json(200, CoreRoutes.status(true));
        });
    }

    /** Toggles the uuid in the user's bookmarks. */
    private static Reply bookmark(Call call, String uuid) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.unauthorized();
        JsonArray bookmarks = list(user, "bookmarks");
        boolean on = !bookmarks.remove(new JsonPrimitive(uuid));
        if (on)
            bookmarks.add(uuid);
        JsonObject out = CoreRoutes.status(true);
        out.addProperty("bookmark", on ? 1 : 0);
        out.addProperty("message", "");
        return Reply.json(200, out);
    }

    /** The seed's files with the course page's own ("course_files"). */
    private static List<JsonElement> files(ApiServer s) {
        List<JsonElement> files = ApiServer.list(s.array("files"));
        files.addAll(ApiServer.list(s.array("course_files")));
        return files;
    }

    private static String uuid(JsonObject item) {
        return item.get("uuid").getAsString();
    }

    /** The user's list under key, made when absent. */
    private static JsonArray list(JsonObject user, String key) {
        if (!user.has(key))
            user.add(key, new JsonArray());
        return user.getAsJsonArray(key);
    }

    private static JsonObject map(JsonObject user, String key) {
        if (!user.has(key))
            user.add(key, new JsonObject());
        return user.getAsJsonObject(key);
    }
}
