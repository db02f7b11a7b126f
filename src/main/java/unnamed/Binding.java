/*
 * Annotation kept at run time, carrying one BindingTarget readable through reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Binding {
    BindingTarget value();
}
