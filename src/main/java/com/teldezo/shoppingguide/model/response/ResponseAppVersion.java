package com.teldezo.shoppingguide.model.response;

/**
 * Answer of the version route: the latest version of each line (old and pro), and whether it is
 * newer than the installed one.
 */
public class ResponseAppVersion {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private VersionBean old;
        private VersionBean pro;

        public VersionBean getOld() {
            return old;
        }

        public VersionBean getPro() {
            return pro;
        }
    }

    public static class VersionBean {
        private String version_name;
        private boolean newer;
        private String notification;
        private String url;

        public String getVersion_name() {
            return version_name;
        }

        public boolean isNewer() {
            return newer;
        }

        public String getNotification() {
            return notification;
        }

        public String getUrl() {
            return url;
        }
    }
}
