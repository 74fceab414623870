/*
 * Same request, but fetch posts the params as a form body.
 */
package http;

public class ApiDataRequest extends ApiRequest {
    public ApiDataRequest() {
        post = true;
    }
}
