package unnamed;

import com.raltavio.client.module.BaseData;

/**
 * Answer of the device match: the H5 document this device opened before installing (uuid, type),
 * or no data.
 */
public class ShareInfo extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String uuid;
        private int type;

        public String getUuid() {
            return uuid;
        }

        public int getType() {
            return type;
        }
    }
}
