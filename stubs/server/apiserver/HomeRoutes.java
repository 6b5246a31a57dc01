package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer.Reply;

/**
 * Part of the server stand-in: the home page's sections (first page, sliders and banners, tags,
 * free files, the free trainings).
 */
public class HomeRoutes {

    public HomeRoutes(ApiServer s) {
        // a guest gets the page without counts; an ended session gets 401
        s.route("GET", "home/first-page", call -> {
            JsonObject user = call.user();
            if (user == null && !call.token().isEmpty())
                return Reply.unauthorized();
            JsonObject sortConfigs = s.seed.getAsJsonObject("sort_configs");
            JsonObject out = new JsonObject();
            out.add("settings", sortConfigs.get("settings"));
            out.add("static_uuids", sortConfigs.get("static_uuids"));
            out.addProperty("current_time", System.currentTimeMillis());
            out.addProperty("message_count", user == null ? 0 : unread(s, user.get("uuid").getAsString()));
            out.addProperty("wallet", user == null ? "0" : user.get("wallet").getAsString());
            return Reply.json(200, out);
        });

        s.route("GET", "home/sliders", call -> {
            JsonObject out = new JsonObject();
            out.add("data", s.seed.getAsJsonObject("home_sliders").get(call.param("type")));
            return out.get("data") == null ? Reply.status(404) : Reply.json(200, out);
        });

        s.route("GET", "home/tags", call -> {
            JsonObject out = new JsonObject();
            out.add("data", s.array("home_tags"));
            return Reply.json(200, out);
        });

        // the free files (price "0") that play or open: video, voice (their stream paths), pdf
        s.route("GET", "free-files", call -> {
            List<JsonElement> files = new ArrayList<>();
            for (JsonElement e : s.array("files")) {
                JsonObject item = s.item(e.getAsJsonObject());
                JsonObject file = item.getAsJsonObject("file");
                int type = file.get("type").getAsInt();
                if (!item.get("price").getAsString().equals("0") || type < 1 || type > 3)
                    continue;
                JsonObject free = new JsonObject();
                for (String key : new String[]{"uuid", "title", "image", "price", "sort"})
                    free.add(key, item.get(key));
                for (String key : new String[]{"type", "path", "size", "time"})
                    free.add(key, file.get(key));
                if (type != 3)
                    free.add("path", file.get("online_path"));
                files.add(free);
            }
            return Reply.json(200, s.page(files, call.intParam("page", 1)));
        });

        // the product of that uuid, listing the free trainings (price "0")
        s.route("GET", "home/free-training", call -> {
            JsonObject training = s.find("trainings", call.param("uuid"));
            if (training == null)
                return Reply.status(404);
            List<JsonElement> free = new ArrayList<>();
            for (JsonElement e : s.array("trainings"))
                if (e.getAsJsonObject().get("price").getAsString().equals("0"))
                    free.add(s.item(e.getAsJsonObject()));
            JsonObject page = s.page(free, call.intParam("page", 1));
            JsonObject data = new JsonObject();
            data.add("information", s.item(training));
            data.add("list", page.get("data"));
            data.add("meta", page.get("meta"));
            JsonObject out = new JsonObject();
            out.add("data", data);
            return Reply.json(200, out);
        });
    }

    /** Unread (status 0) inbox messages of the user. */
    private static int unread(ApiServer s, String userUuid) {
        int count = 0;
        for (JsonElement e : s.array("messages")) {
            JsonObject message = e.getAsJsonObject();
            if (message.get("user_uuid").getAsString().equals(userUuid) && message.get("status").getAsInt() == 0)
                count++;
        }
        return count;
    }
}
