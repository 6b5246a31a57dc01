package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import apiserver.ApiServer.Reply;

/**
 * Part of the server stand-in: the app's settings, sign-in by code, session, profile, last
 * viewed files, trainings and categories.
 */
public class CoreRoutes {

    public CoreRoutes(ApiServer s) {
        s.route("GET", "app/configs", call -> Reply.json(200, s.array("configs")));

        s.route("GET", "app/sort-configs", call -> {
            JsonObject sortConfigs = s.seed.getAsJsonObject("sort_configs").deepCopy();
            JsonObject general = sortConfigs.getAsJsonObject("settings").getAsJsonObject("general");
            general.addProperty("server_url", s.url());
            general.addProperty("file_url", s.fileUrl());
            general.addProperty("raychat_link", s.url() + "chat");
            return Reply.json(200, sortConfigs);
        });

        // 400 wrong code, 408 code expired; else a session: status false when the mobile has no user yet
        s.route("POST", "user/check-code", call -> {
            String[] sent = s.smsCodes.get(call.param("mobile"));
            if (sent == null || !sent[0].equals(call.param("code")))
                return Reply.status(400);
            if (System.currentTimeMillis() > Long.parseLong(sent[1]))
                return Reply.status(408);
            s.smsCodes.remove(call.param("mobile"));
            JsonObject user = s.userByMobile(call.param("mobile"));
            String uuid = user == null ? UUID.randomUUID().toString() : user.get("uuid").getAsString();
            JsonObject data = new JsonObject();
            data.addProperty("status", user != null);
            data.addProperty("api_token", s.newSession(uuid));
            data.addProperty("uuid", uuid);
            JsonObject out = new JsonObject();
            out.add("data", data);
            return Reply.json(200, out);
        });

        s.route("GET", "user/show", call -> {
            JsonObject user = call.user();
            if (user == null)
                return Reply.unauthorized();
            JsonObject out = new JsonObject();
            out.add("data", user);
            out.add("max_upload_size", s.seed.get("max_upload_size"));
            return Reply.json(200, out);
        });

        s.route("POST", "user/logout", call -> {
            if (s.sessions.remove(call.token()) == null)
                return Reply.unauthorized();
            return Reply.json(201, status(true));
        });

        s.route("POST", "user/push-token", call -> {
            JsonObject user = call.user();
            if (user == null)
                return Reply.unauthorized();
            user.addProperty("push_token", call.param("push_token"));
            return Reply.json(200, status(true));
        });

        // most recent first
        s.route("GET", "user/last-viewed", call -> {
            JsonObject user = call.user();
            if (user == null)
                return Reply.unauthorized();
            List<JsonElement> files = new ArrayList<>();
            for (JsonElement uuid : user.getAsJsonArray("last_viewed"))
                files.add(0, s.item(s.find("files", uuid.getAsString())));
            return Reply.json(200, s.page(files, call.intParam("page", 1)));
        });

        // search in titles; order by a field of the items, sort "desc" reverses
        s.route("GET", "trainings", call -> {
            List<JsonElement> trainings = new ArrayList<>();
            for (JsonElement e : s.array("trainings"))
                if (e.getAsJsonObject().get("title").getAsString().contains(call.param("search")))
                    trainings.add(s.item(e.getAsJsonObject()));
            String order = call.param("order");
            if (!order.isEmpty()) {
                Comparator<JsonElement> byField = Comparator.comparing(e -> e.getAsJsonObject().get(order).getAsString());
                trainings.sort(call.param("sort").equals("desc") ? byField.reversed() : byField);
            }
            return Reply.json(200, s.page(trainings, call.intParam("page", 1)));
        });

        s.route("GET", "category", call -> Reply.json(200, s.page(children(s, "categories", call.intParam("cat_id", 0)), call.intParam("page", 1))));

        s.route("GET", "shop/category", call -> Reply.json(200, s.page(children(s, "shop_categories", call.intParam("cat_id", 0)), call.intParam("page", 1))));
    }

    /** The categories of list key under parent id catId (0: the top level). */
    private static List<JsonElement> children(ApiServer s, String key, int catId) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : s.array(key))
            if (e.getAsJsonObject().get("parent_id").getAsInt() == catId)
                list.add(e);
        return list;
    }

    static JsonObject status(boolean status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return o;
    }
}
