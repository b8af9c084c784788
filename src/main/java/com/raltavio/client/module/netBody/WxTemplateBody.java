package com.raltavio.client.module.netBody;

/**
 * Body of the WeChat template message request: who subscribed (openId), to which template and
 * scene, from which H5 page (htmlId).
 */
public class WxTemplateBody {
    private String openId;
    private String templateId;
    private int scene;
    private int htmlId;

    public WxTemplateBody(String openId, String templateId, int scene, int htmlId) {
        this.openId = openId;
        this.templateId = templateId;
        this.scene = scene;
        this.htmlId = htmlId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public int getScene() {
        return scene;
    }

    public int getHtmlId() {
        return htmlId;
    }
}
