/*
 * Abstract base that declares WindowMeasurer but leaves measureInsets to subclasses.
 */
package window;

public abstract class WindowMeasureBase implements WindowMeasurer {

}
