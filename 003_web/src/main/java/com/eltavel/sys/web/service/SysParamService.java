/*
 * System parameter service with two parallel sets of operations. One set gives a paged list,
 * insert, update and delete by id array. The sysParam* set lists without paging, deletes by
 * SysEasyEntity and looks a parameter up by name. The name lookup also has a variant that returns
 * only the value string for a given name and organ id.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.dto.sysParam.GetSysParamPageDto;
import com.eltavel.sys.api.model.SysParamEntity;
import com.eltavel.sys.api.vo.SysParamVo;

import java.util.List;

/**
 * deleteSysParamByIds takes a status, a type and a message alongside the ids, so a delete call
 * passes more than the keys.
 */
public interface SysParamService {

    /**
     * 分页查询
     */
    Page<SysParamEntity> selectPageList(GetSysParamPageDto dto);

    /**
     * 删除
     */
    void deleteSysParamByIds(String[] ids, Integer status, Integer type, String message);

    /**
     * 修改
     */
    void updateSysParam(SysParamEntity sysParamEntity);

    /**
     * 新增
     */
    void insertSysParam(SysParamEntity sysParamEntity);

    void sysParamSave(SysParamEntity sysParamEntity);

    List<SysParamVo> sysParamSelect(SysParamEntity sysParamEntity);

    /**
     * 修改
     * @param sysParamEntity
     */
    void sysParamUpdate(SysParamEntity sysParamEntity);

    /**
     * 删除
     * @param sysParamEntity
     */
    void sysParamDelete(SysEasyEntity sysParamEntity);

    /**
     * 根据名称查询
     * @param sysParamEntity
     * @return
     */
    SysParamVo sysParamSelectByName(SysParamEntity sysParamEntity);


    /**
     * 根据名称查询value返回
     * @param sysParamName
     * @return
     */
    String sysParamSelectByNameReturnValue(String sysParamName,Integer organId);

}
