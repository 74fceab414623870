package network;

public class ApiRequest extends http.ApiRequest {
}
