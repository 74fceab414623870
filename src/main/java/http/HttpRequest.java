package http;

public class HttpRequest extends ApiRequest {
}
