/*
 * Declares two void operations that each take a SysEasyEntity: an upload and a repeat upload.
 */
package com.eltavel.sys.web.service;

import com.eltavel.sys.api.dto.SysEasyEntity;

public interface SysHsUploadService {

    void goodSale(SysEasyEntity message);
    /**
     * 再次上传
     * @param sysEasyEntity
     */
    void goodSaleAgain(SysEasyEntity sysEasyEntity);

}
