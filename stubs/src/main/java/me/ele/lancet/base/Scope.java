// Stand-in for Lancet (me.ele:lancet-base): the annotations and Origin of its hook classes. There is no
// weaving in this build, so the hooks stay inert:
// which classes a @TargetClass hook reaches.
package me.ele.lancet.base;

public enum Scope {
    SELF, DIRECT, ALL, LEAF
}
