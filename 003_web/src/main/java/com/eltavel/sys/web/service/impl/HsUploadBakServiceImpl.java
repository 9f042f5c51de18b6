/*
 * Looks up HsUploadBak rows for one patient through HsUploadBakMapper, with no paging or extra
 * logic.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.eltavel.sys.api.model.hsUpload.HsUploadBak;
import com.eltavel.sys.data.repository.HsUploadBakMapper;
import com.eltavel.sys.web.service.HsUploadBakService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class HsUploadBakServiceImpl implements HsUploadBakService {

    @Autowired
    private HsUploadBakMapper hsUploadBakMapper;

    @Override
    public List<HsUploadBak> hsUploadBakSelect(HsUploadBak hsUploadBak) {
        // The filter is an exact equality on patient name, so a partial name matches nothing, and
        // every matching row is returned in a single list.
        List<HsUploadBak> list = hsUploadBakMapper.selectList(Wrappers.<HsUploadBak>lambdaQuery().eq(HsUploadBak::getPatientName,hsUploadBak.getPatientName()));
        return list;
    }
}
