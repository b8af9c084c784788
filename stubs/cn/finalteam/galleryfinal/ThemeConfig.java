// Stand-in for galleryfinal (cn.finalteam.galleryfinal), which no registry serves: the picker's
// theme; the stand-in picker shows no screens, so only the default theme exists.
package cn.finalteam.galleryfinal;

import java.io.Serializable;

public class ThemeConfig implements Serializable {

    public static final ThemeConfig DEFAULT = new ThemeConfig();

    private ThemeConfig() {
    }
}
