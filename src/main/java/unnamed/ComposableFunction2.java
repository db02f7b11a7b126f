/*
 * The composables here implement this with a composer and an integer of changed flags as
 * arguments.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

/**
 * Function type taking two arguments.
 */
public interface ComposableFunction2 extends Function2 {
    Object invoke(Object param1, Object param2);
}
