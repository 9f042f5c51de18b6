/*
 * Stores hs upload feedback logs, lists them in pages, and saves and reads HsUploadBak backup
 * rows.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.HsUploadLogDto;
import com.eltavel.sys.api.model.hsUpload.HsUploadBak;
import com.eltavel.sys.api.model.hsUpload.HsUploadLogEntity;
import com.eltavel.sys.api.vo.HsUploadLogVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * hs数据上传反馈日志
 *
 */
public interface HsUploadLogMapper extends BaseMapper<HsUploadLogEntity> {

    /**
     * Returns the filled Page as the IPage result, with the filter reached as dto.
     */
    IPage<HsUploadLogVo> hsUploadLogSelect(@Param("page") Page<HsUploadLogVo> page,
                                           @Param("dto") HsUploadLogDto dto);

    int saveHsUploadBakBatch(List<HsUploadBak> hsUploadBakList);

    /**
     * The lone unannotated id is the only SQL parameter.
     */
    List<HsUploadBak> selectHsUploadBak(String id);

    String getPatientName(String id);


}
