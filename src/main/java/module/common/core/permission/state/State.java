/*
 * Three states with no data or behaviour, told apart only by identity and order.
 */
package module.common.core.permission.state;

public enum State {
    STATE_ONE,
    STATE_TWO,
    STATE_THREE;
}
