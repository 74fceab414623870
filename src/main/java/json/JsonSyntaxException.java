package json;

public class JsonSyntaxException extends JsonFormatException {
    public JsonSyntaxException(Throwable cause) {
        super(cause);
    }
}
