/*
 * Reads and batch-saves the upload parameter rows kept per outpatient number, converting the
 * stored entities into view objects when they are read.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.eltavel.sys.api.dto.hsUpload.HsUploadParamSaveDto;
import com.eltavel.sys.api.model.hsUpload.HsUploadParamEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.vo.hsUpload.HsUploadParamVo;
import com.eltavel.sys.data.repository.HsUploadParamMapper;
import com.eltavel.sys.web.service.HsUploadParamService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 上传医保参数表 服务实现类
 */
@Service
public class HsUploadParamServiceImpl implements HsUploadParamService {

    @Resource
    public HsUploadParamMapper hsUploadParamMapper;

    @Override
    public List<HsUploadParamVo> selectByOutpatientNo(String outpatientNo) {
        // Matches the outpatient number exactly. When no rows match, the list is empty; otherwise
        // each entity is copied into a new HsUploadParamVo.
        List<HsUploadParamEntity> paramList = hsUploadParamMapper.selectList(Wrappers.<HsUploadParamEntity>lambdaQuery().eq(HsUploadParamEntity::getOutpatientNo, outpatientNo));
        List<HsUploadParamVo> list = BeanUtil.copyList(paramList, HsUploadParamVo.class);
        return list;
    }


    @Override
    public int saveBatch(List<HsUploadParamSaveDto> saveDtoList){
        // The dtos go to the mapper's own batch statement as they are, and its affected-row count
        // is returned to the caller.
        int count = hsUploadParamMapper.saveBatch(saveDtoList);
        return count;
    }
}
