/*
 * Serves a paged listing of medical-insurance upload log records. The request dto supplies the
 * page number, size and filters, and the mapper runs the query into a MyBatis-Plus page.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.HsUploadLogDto;
import com.eltavel.sys.api.vo.HsUploadLogVo;
import com.eltavel.sys.data.repository.HsUploadLogMapper;
import com.eltavel.sys.web.service.HsUploadLogService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class HsUploadLogServiceImpl implements HsUploadLogService {

    private static final Logger log = LoggerFactory.getLogger(HsUploadLogServiceImpl.class);

    @Autowired
    private HsUploadLogMapper hsUploadLogMapper;

    /**
     * 医保上传日志记录显示
     * @param dto dto
     * @return 分页结果
     */
    @Override
    public IPage<HsUploadLogVo> hsUploadLogSelect(HsUploadLogDto dto){
        // getCurrent and getSize feed the Page constructor directly. The mapper receives the page
        // and returns the filled IPage, which is passed back unchanged.
        Page<HsUploadLogVo> page = new Page<>(dto.getCurrent(), dto.getSize());
        IPage<HsUploadLogVo> list = hsUploadLogMapper.hsUploadLogSelect(page,dto);
        return list;
    }

}
