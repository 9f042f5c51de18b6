package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.model.SysChargeItemHsInfoEntity;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 医保上传收费项目信息表 服务类
 * </p>
 */
public interface SysChargeItemHsInfoService extends IService<SysChargeItemHsInfoEntity> {

    /**
     * 从文件导入收费项目数据到信息表
     * @param file
     * @param dataSource
     */
    void importChargeItemHsInfoList(MultipartFile file, Integer dataSource);
}
