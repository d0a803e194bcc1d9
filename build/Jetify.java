/*
 * Build step run by build/resources.py (a single-file program: java -cp CP build/Jetify.java ...):
 * Jetifier, as Gradle's android.enableJetifier, through the served jetifier-processor (CP: the
 * antrun plugin's class path). Rewrites the references of AARs compiled against the old support
 * library (android.support.*) to the AndroidX classes, with Jetifier's default mapping.
 *
 *   java -cp CP build/Jetify.java IN.aar OUT.aar [IN.aar OUT.aar ...]
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new LinkedHashSet<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        // config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing,
        // allowAmbiguousPackages, stripSignatures, dataBindingVersion, timestampsPolicy (Gradle's defaults)
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        // copyUnmodifiedLibsAlso, skipLibsWithAndroidXReferences
        processor.transform2(files, true, false);
    }
}
