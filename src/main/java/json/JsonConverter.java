package json;

public class JsonConverter extends JsonSerializer {
}
