package json;

public class JsonCodec extends JsonSerializer {
}
