package api;

public class ApiRequest extends http.ApiRequest {
}
