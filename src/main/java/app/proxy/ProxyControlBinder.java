/*
 * Contract for handing a LocalProxyVideoControl instance to an implementing component.
 */
package app.proxy;

public interface ProxyControlBinder {
    void bindControl(LocalProxyVideoControl control);
}
