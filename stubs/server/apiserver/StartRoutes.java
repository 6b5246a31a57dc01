package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer.Reply;

/**
 * Part of the server stand-in: the channel list of the main screen and the user's trainings
 * (my courses) with the progress the user made in each; bought trainings join them at 0%.
 */
public class StartRoutes {

    public StartRoutes(ApiServer s) {
        s.route("GET", "channels", call -> Reply.json(200, s.page(ApiServer.list(s.array("channels")), call.intParam("page", 1))));

        s.route("GET", "user/trainings", call -> {
            JsonObject user = call.user();
            if (user == null)
                return Reply.unauthorized();
            List<JsonElement> trainings = new ArrayList<>();
            for (JsonElement e : s.array("trainings")) {
                JsonObject training = s.item(e.getAsJsonObject());
                int percent = s.bought.contains(training.get("uuid").getAsString()) ? 0 : -1;
                for (JsonElement u : s.array("user_trainings")) {
                    JsonObject mine = u.getAsJsonObject();
                    if (mine.get("user_uuid").equals(user.get("uuid")) && mine.get("training_uuid").equals(training.get("uuid")))
                        percent = mine.get("percent").getAsInt();
                }
                if (percent >= 0) {
                    training.addProperty("progress_percent", percent);
                    trainings.add(training);
                }
            }
            return Reply.json(200, s.page(trainings, call.intParam("page", 1)));
        });
    }
}
