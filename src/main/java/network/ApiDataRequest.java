package network;

public class ApiDataRequest extends http.ApiDataRequest {
}
