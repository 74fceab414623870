package http;

public class FormApiRequest extends ApiDataRequest {
}
