/*
 * Carries no data, so its type alone serves as the signal.
 */
package set.event;

public class ChangeUserInfoEvent {
}
