package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import apiserver.ApiServer.Reply;

/**
 * Part of the server stand-in: the SMS code request, profile edit, profile photo upload and
 * delete, and the payments history.
 */
public class AccountRoutes {
    private static final Pattern PART = Pattern.compile("name=\"image\"; filename=\"([^\"]*)\"");

    public AccountRoutes(ApiServer s) {
        // sends the code by SMS (the stand-in logs it); 422 without a mobile
        s.route("POST", "user/login", call -> {
            if (call.param("mobile").isEmpty())
                return Reply.status(422);
            JsonObject out = CoreRoutes.status(true);
            out.addProperty("expire_time", s.sendCode(call.param("mobile")));
            return Reply.json(200, out);
        });

        s.route("POST", "user/update", call -> {
            JsonObject user = call.user();
            if (user == null)
                return Reply.unauthorized();
            user.addProperty("firstName", call.param("firstName"));
            user.addProperty("lastName", call.param("lastName"));
            user.addProperty("date_of_birth", call.param("date_of_birth"));
            user.addProperty("gender", call.intParam("gender", 0));
            return Reply.json(200, CoreRoutes.status(true));
        });

        // the multipart part "image": error 3 without it, 2 if not png/jpg, 1 if over max_upload_size KB
        s.route("POST", "user/avatar", call -> {
            JsonObject user = call.user();
            if (user == null)
                return Reply.unauthorized();
            byte[] image = null;
            String name = "";
            String body = new String(call.body, StandardCharsets.ISO_8859_1);
            Matcher part = PART.matcher(body);
            if (part.find()) {
                name = part.group(1).toLowerCase();
                int from = body.indexOf("\r\n\r\n", part.end()) + 4;
                String boundary = body.substring(0, body.indexOf("\r\n"));
                image = Arrays.copyOfRange(call.body, from, body.indexOf("\r\n" + boundary, from));
            }
            JsonObject out = new JsonObject();
            String ext = name.substring(name.lastIndexOf('.') + 1);
            if (image == null || image.length == 0)
                out.addProperty("error_code", "3");
            else if (!Arrays.asList("png", "jpg", "jpeg").contains(ext))
                out.addProperty("error_code", "2");
            else if (image.length > s.seed.get("max_upload_size").getAsInt() * 1000)
                out.addProperty("error_code", "1");
            else {
                String path = "images/avatar-" + user.get("uuid").getAsString() + "-" + System.currentTimeMillis() + "." + ext;
                s.store(path, image);
                user.addProperty("image", path);
                out.addProperty("path", path);
            }
            return Reply.json(200, out);
        });

        s.route("POST", "user/avatar/delete", call -> {
            JsonObject user = call.user();
            if (user == null)
                return Reply.unauthorized();
            user.addProperty("image", "");
            return Reply.json(200, CoreRoutes.status(true));
        });

        s.route("GET", "user/payments", call -> {
            String uuid = call.userUuid();
            if (uuid == null)
                return Reply.unauthorized();
            List<JsonElement> payments = new ArrayList<>();
            for (JsonElement e : s.array("payments"))
                if (e.getAsJsonObject().get("user_uuid").getAsString().equals(uuid))
                    payments.add(e);
            return Reply.json(200, s.page(payments, call.intParam("page", 1)));
        });
    }
}
