package api;

public class ApiDataRequest extends http.ApiDataRequest {
}
