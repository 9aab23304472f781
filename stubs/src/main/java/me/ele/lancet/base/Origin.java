// Stand-in for Lancet (me.ele:lancet-base): the annotations and Origin of its hook classes. There is no
// weaving in this build, so the hooks stay inert:
// the call of the hooked original, which only the weaver can supply.
package me.ele.lancet.base;

public final class Origin {
    private Origin() {
    }

    public static Object call() {
        throw new UnsupportedOperationException("Origin.call() works only inside a woven hook; no weaving in this build");
    }
}
