package request;

public class ApiRequest extends http.ApiRequest {
}
