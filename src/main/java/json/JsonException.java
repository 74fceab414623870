package json;

import com.google.gson.JsonParseException;

public class JsonException extends JsonParseException {
    public JsonException(Throwable cause) {
        super(cause);
    }
}
