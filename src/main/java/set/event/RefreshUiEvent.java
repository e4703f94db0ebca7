/*
 * Holds no fields, so only its type carries meaning.
 */
package set.event;

public class RefreshUiEvent {
}
