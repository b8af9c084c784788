package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Reads the app config kept in AppDataHolder.ConfigInfo: getWinType(key) is the pop-up window of
 * that type from the stored window map (allWindow), or null when there is none.
 */
public class ConfigManager {

    private ConfigManager() {
    }

    public static WinTypeConfig.WinTypeItem.WinTypeDetail getWinType(String key) {
        String all = AppDataHolder.ConfigInfo.allWindow;
        if (all == null || all.isEmpty()) {
            return null;
        }
        try {
            Map<String, WinTypeConfig.WinTypeItem.WinTypeDetail> map = new Gson().fromJson(all,
                    new TypeToken<Map<String, WinTypeConfig.WinTypeItem.WinTypeDetail>>() {
                    }.getType());
            return map == null ? null : map.get(key);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
