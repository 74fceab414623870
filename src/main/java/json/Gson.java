package json;

public class Gson extends JsonSerializer {
}
