// Build tool (not app code): runs the served Jetifier over an AAR built against the support library,
// as the Android build does for such dependencies (android.enableJetifier), so that its bytecode names
// the AndroidX classes the app uses; ARouter 1.5.2 then hands a routed AndroidX Fragment its arguments.
// Run: java -cp <jetifier-processor and its dependencies> Jetify.java <in.aar> <out.aar>
import java.io.File;
import java.util.Collections;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        processor.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), false, false);
    }
}
