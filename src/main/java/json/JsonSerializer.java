package json;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import u62aufec5ufeb5ufeb9.u63au637u62fu633_2;

// Gson (final) behind the app's codec names; a parse error is thrown as u63au637u62fu633_2, which every JSON exception name catches
public class JsonSerializer {
    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public <T> T fromJson(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            throw new u63au637u62fu633_2(e);
        }
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T parse(String json, Type type) {
        return fromJson(json, type);
    }
}
