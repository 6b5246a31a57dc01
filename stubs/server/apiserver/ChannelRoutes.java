package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer.Reply;

/**
 * Part of the server stand-in: a channel's posts (with the header they show and the user's
 * votes), voting on a post, and the user's inbox. Post file paths and files stay plain: the app
 * uses the paths as they come and plays the downloaded channel files as they are.
 */
public class ChannelRoutes {

    public ChannelRoutes(ApiServer s) {
        s.route("GET", "channel/posts", call -> {
            JsonObject channel = s.find("channels", call.param("channel_uuid"));
            if (channel == null)
                return Reply.status(404);
            String user = call.userUuid();
            List<JsonElement> posts = new ArrayList<>();
            for (JsonElement e : s.array("channel_posts"))
                if (e.getAsJsonObject().get("channel_uuid").getAsString().equals(channel.get("uuid").getAsString()))
                    posts.add(post(s, e.getAsJsonObject(), user));
            JsonObject detail = new JsonObject();
            detail.add("post_title", channel.get("title"));
            detail.add("post_subtitle", channel.get("subtitle"));
            JsonObject cover = new JsonObject();
            cover.add("path", channel.get("image"));
            detail.add("post_cover", cover);
            JsonObject out = s.page(posts, call.intParam("page", 1));
            out.add("post_detail", detail);
            return Reply.json(200, out);
        });

        // the same vote again takes it back
        s.route("POST", "channel/vote", call -> {
            String user = call.userUuid();
            if (user == null)
                return Reply.unauthorized();
            JsonObject post = s.find("channel_posts", call.param("post_uuid"));
            if (post == null)
                return Reply.status(404);
            int vote = call.intParam("vote", 0);
            if (!post.has("votes"))
                post.add("votes", new JsonObject());
            JsonObject votes = post.getAsJsonObject("votes");
            int old = votes.has(user) ? votes.get(user).getAsInt() : 0;
            int now = old == vote ? 0 : vote;
            votes.addProperty(user, now);
            count(post, "likes_count", (now == 1 ? 1 : 0) - (old == 1 ? 1 : 0));
            count(post, "dislikes_count", (now == -1 ? 1 : 0) - (old == -1 ? 1 : 0));
            JsonObject out = new JsonObject();
            out.addProperty("vote", now);
            out.add("likes_count", post.get("likes_count"));
            out.add("dislikes_count", post.get("dislikes_count"));
            return Reply.json(200, out);
        });

        s.route("GET", "user/messages", call -> {
            String user = call.userUuid();
            if (user == null)
                return Reply.unauthorized();
            List<JsonElement> messages = new ArrayList<>();
            for (JsonElement e : s.array("messages"))
                if (e.getAsJsonObject().get("user_uuid").getAsString().equals(user))
                    messages.add(e);
            return Reply.json(200, s.page(messages, call.intParam("page", 1)));
        });
    }

    /** A post as the user gets it: own vote and the byte length of its file. */
    private static JsonObject post(ApiServer s, JsonObject seedPost, String user) {
        JsonObject post = seedPost.deepCopy();
        JsonObject votes = post.has("votes") ? post.remove("votes").getAsJsonObject() : new JsonObject();
        post.addProperty("vote_status", user != null && votes.has(user) ? votes.get(user).getAsInt() : 0);
        JsonObject file = post.getAsJsonObject("file");
        if (file.has("path") && !file.get("path").getAsString().isEmpty())
            file.addProperty("size", String.valueOf(s.content(file.get("path").getAsString()).length));
        return post;
    }

    private static void count(JsonObject post, String key, int change) {
        post.addProperty(key, post.get(key).getAsInt() + change);
    }
}
