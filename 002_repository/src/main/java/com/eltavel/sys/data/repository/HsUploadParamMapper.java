package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.dto.hsUpload.HsUploadParamSaveDto;
import com.eltavel.sys.api.model.hsUpload.HsUploadParamEntity;

import java.util.List;

/**
 * 上传参数
 *
 */
public interface HsUploadParamMapper extends BaseMapper<HsUploadParamEntity> {
    /**
     * 批量保存上传参数
     *
     * @param paramList
     * @return
     */
    int saveBatch(List<HsUploadParamSaveDto> paramList);


}
