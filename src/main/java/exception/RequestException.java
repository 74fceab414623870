/*
 * An unchecked exception with no message or state of its own.
 */
package exception;

public class RequestException extends RuntimeException {
}
