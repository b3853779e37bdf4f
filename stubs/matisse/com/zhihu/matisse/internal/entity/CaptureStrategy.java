// Stand-in for CaptureStrategy of Matisse (com.zhihu.matisse.internal.entity), written from this app's
// callers. The system picker that stands in for Matisse's grid has no camera entry, so the settings
// (public or not, FileProvider authority, folder) are not used.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
    }
}
