package json;

public class JsonFormatException extends JsonException {
    public JsonFormatException(Throwable cause) {
        super(cause);
    }
}
