// Stand-in for RxBus2 (com.kingja.rxbus2), @Subscribe: marks a one-argument method that receives
// the posted events of its parameter type (callers use it without arguments).
package com.kingja.rxbus2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
}
