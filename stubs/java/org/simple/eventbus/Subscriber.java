// Stand-in for AndroidEventBus's org.simple.eventbus.Subscriber (no registry serves the library):
// marks a method that EventBus calls with every event posted under its tag.
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {

    /** The tag whose posts this method receives. */
    String tag();
}
