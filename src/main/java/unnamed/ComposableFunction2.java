/*
 * The composables here implement this with a composer and an integer of changed flags as
 * arguments.
 */
package unnamed;

/**
 * Function type taking two arguments.
 */
public interface ComposableFunction2 extends FunctionBase {
    Object invoke(Object param1, Object param2);
}
