// Small replacement for the unserved library Aria (com.arialyy.aria, the downloader), written for
// this project. The record of one HTTP download; all its data is in AbsEntity.
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.common.AbsEntity;

public class DownloadEntity extends AbsEntity {

    public DownloadEntity(String url, String filePath, String extendField) {
        super(url, filePath, extendField);
    }
}
