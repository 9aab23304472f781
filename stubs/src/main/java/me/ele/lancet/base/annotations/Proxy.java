// Stand-in for Lancet (me.ele:lancet-base): the annotations and Origin of its hook classes. There is no
// weaving in this build, so the hooks stay inert:
// @Proxy.
package me.ele.lancet.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface Proxy {
    String value();
}
