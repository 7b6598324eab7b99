package com.pelvafen.benminote.network.Model;

import java.util.List;

/**
 * The files of one share, each with the URL it is served at.
 */
public class ShareContentResponse {

    public List<File> files;

    public List<File> getFiles() {
        return files;
    }

    public static class File {
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
