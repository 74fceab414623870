/*
 * An unchecked exception with no message or state of its own.
 */
package parser;

public class HtmlParseException extends RuntimeException {
}
