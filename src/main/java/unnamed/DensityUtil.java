package unnamed;

import com.raltavio.client.utils.DensityUtils;

/**
 * The app's dp/px helper under the name the experience module uses; see DensityUtils.
 */
public class DensityUtil extends DensityUtils {

    private DensityUtil() {
    }
}
