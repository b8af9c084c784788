/*
 * Holds a user video submission, set at construction: a role id, a title, the uploaded video's URL
 * and a video id.
 */
package com.raltavio.client.module.netBody;

public class VideoWorkBody {

    private int roleId;
    private String title;
    private String userVideoUrl;
    private int videoId;
    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserVideoUrl() {
        return userVideoUrl;
    }

    public void setUserVideoUrl(String userVideoUrl) {
        this.userVideoUrl = userVideoUrl;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public VideoWorkBody(int roleId, String title, String userVideoUrl, int videoId) {
        this.roleId = roleId;
        this.title = title;
        this.userVideoUrl = userVideoUrl;
        this.videoId = videoId;
    }
}
