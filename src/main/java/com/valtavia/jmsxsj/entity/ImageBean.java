package com.valtavia.jmsxsj.entity;

/**
 * 商品图片
 */
public class ImageBean {

    /**
     * What the save request sends for this image in icons.
     */
    private String id;
    /**
     * Path relative to Constants.DEFAULT_URL.
     */
    private String path;
    private boolean isVideo;
    private boolean isSelect;

    public ImageBean(String id, String path, boolean isVideo, boolean isSelect) {
        this.id = id;
        this.path = path;
        this.isVideo = isVideo;
        this.isSelect = isSelect;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public boolean isSelect() {
        return isSelect;
    }
}
