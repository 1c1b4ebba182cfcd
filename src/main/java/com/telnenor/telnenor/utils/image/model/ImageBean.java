package com.telnenor.telnenor.utils.image.model;

/**
 * A picked image or video: its local path and, once uploaded, the server's id for it; videos also
 * carry what the upload sends about the file.
 */
public class ImageBean {
    public String path;
    public int id;
    public String filename;
    public String mimeType;
    public long duration;
    public String filemd5;
    public long filesize;

    public ImageBean() {
    }

    public ImageBean(String path, int id) {
        this.path = path;
        this.id = id;
    }
}
