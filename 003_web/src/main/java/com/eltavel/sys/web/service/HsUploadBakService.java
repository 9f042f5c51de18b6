package com.eltavel.sys.web.service;

import com.eltavel.sys.api.model.hsUpload.HsUploadBak;

import java.util.List;

/**
 * 医保上传备份记录查询服务
 */
public interface HsUploadBakService {

    /**
     * 按患者姓名查询医保上传备份记录
     *
     * @param hsUploadBak 查询条件（仅使用患者姓名）
     * @return 备份记录列表
     */
    List<HsUploadBak> hsUploadBakSelect(HsUploadBak hsUploadBak);
}
