package unnamed;

import com.raltavio.client.utils.GsonUtil;

/**
 * JSON helpers (the same Gson as GsonUtil).
 */
public class JsonUtils {

    private JsonUtils() {
    }

    public static String toJson(Object object) {
        return GsonUtil.toJson(object);
    }
}
