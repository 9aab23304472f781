/*
 * Contract for computing an integer inset value from an Android Window.
 */
package window;

import android.view.Window;

public interface WindowMeasurer {

    int measureInsets(Window window);
}
