package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import apiserver.ApiServer.Call;
import apiserver.ApiServer.Reply;

/**
 * Part of the server stand-in: the user's push settings (the seed's push_settings, copied into
 * the user at first use). The push token route is in CoreRoutes.
 */
public class PushRoutes {

    public PushRoutes(ApiServer s) {
        s.route("GET", "user/push-settings", call -> {
            JsonObject user = call.user();
            if (user == null)
                return Reply.unauthorized();
            JsonObject out = new JsonObject();
            out.add("data", settings(s, user));
            return Reply.json(200, out);
        });

        s.route("POST", "user/push-settings", call -> setSetting(s, call));
    }

    /** Sets the status of the user's setting of that type; 400 for a type there is none of. */
    public static Reply setSetting(ApiServer s, Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.unauthorized();
        for (JsonElement e : settings(s, user))
            if (e.getAsJsonObject().get("type").getAsInt() == call.intParam("type", 0)) {
                e.getAsJsonObject().addProperty("status", call.intParam("status", 0));
                return Reply.json(200, CoreRoutes.status(true));
            }
        return Reply.status(400);
    }

    /** The user's settings. */
    public static JsonArray settings(ApiServer s, JsonObject user) {
        if (!user.has("push_settings"))
            user.add("push_settings", s.array("push_settings").deepCopy());
        return user.getAsJsonArray("push_settings");
    }
}
