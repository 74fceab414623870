package http;

public class RequestBuilder extends ApiRequest {
}
