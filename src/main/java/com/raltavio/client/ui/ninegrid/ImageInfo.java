package com.raltavio.client.ui.ninegrid;

import java.io.Serializable;

/**
 * A picture to show large: its thumbnail and full-size urls.
 */
public class ImageInfo implements Serializable {
    public String thumbnailUrl;
    public String bigImageUrl;
}
