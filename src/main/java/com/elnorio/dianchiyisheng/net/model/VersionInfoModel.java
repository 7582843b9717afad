/*
 * Wraps a single nested VersionInfoVo, and getVersionInfoVo returns null when the answer carries
 * none.
 */
package com.elnorio.dianchiyisheng.net.model;

/**
 * Answer of /standard/common/base: the published version.
 */
public class VersionInfoModel {
    private VersionInfoVo versionInfoVo;

    public VersionInfoVo getVersionInfoVo() {
        return versionInfoVo;
    }

    /**
     * Holds the version text, a forced-update flag and the title, body and link of the update
     * notice. forceUp is false unless it is set.
     */
    public static class VersionInfoVo {
        private String version;
        private boolean forceUp;
        private String title;
        private String content;
        private String linkUrl;

        public String getVersion() {
            return version;
        }

        public boolean isForceUp() {
            return forceUp;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
