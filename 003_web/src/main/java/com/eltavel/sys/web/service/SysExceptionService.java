package com.eltavel.sys.web.service;

import com.eltavel.sys.api.dto.sysException.SysExceptionDto;
import com.eltavel.sys.api.dto.sysException.SysExceptionSaveDto;
import com.eltavel.sys.api.model.SysExceptionEntity;
import com.eltavel.sys.api.vo.SysExceptionVo;

import java.util.List;

/**
 * 异常单
 */
public interface SysExceptionService {


    /**
     * 异常保存
     *
     * @param sysExceptionSaveDto
     */
    SysExceptionEntity sysExceptionSave(SysExceptionSaveDto sysExceptionSaveDto);

    /**
     * 异常查询
     *
     * @param sysExceptionDto
     * @return
     */
    List<SysExceptionVo> sysExceptionSelect(SysExceptionDto sysExceptionDto);

    /**
     * 合并异常单
     *
     * @param sysException
     */
    void sysExceptionUpdate(SysExceptionEntity sysException);

    /**
     * 处置异常单
     *
     * @param sysExceptionEntity
     */
    void sysExceptionDelete(SysExceptionEntity sysExceptionEntity);
}
