package com.eltavel.sys.web.service;

import com.eltavel.sys.api.dto.material.inventoryStratEnd.SysMaterialInventoryQcQmDto;
import com.eltavel.sys.api.dto.material.inventoryStratEnd.SysMaterialInventoryQcQmSaveDto;
import com.eltavel.sys.api.dto.material.inventoryStratEnd.SysMaterialInventoryQcQmUpdateDto;
import com.eltavel.sys.api.model.material.SysMaterialInventoryQcQmEntity;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryQcQmVo;

import java.util.List;

/**
 * 期初期末
 *
 */
public interface SysMaterialInventoryQcQmService {


    /**
     * 新增
     * @param qcQmSaveDto
     */
    void sysMaterialInventoryQcQmSave(SysMaterialInventoryQcQmSaveDto qcQmSaveDto);


    /**
     * 查询
     * @param qcQmDto
     */
    List<SysMaterialInventoryQcQmVo> sysMaterialInventoryQcQmSelect(SysMaterialInventoryQcQmDto qcQmDto);


    /**
     * 期初期末修改数量
     * @param qcQmUpdateDto
     */
    void sysMaterialInventoryQcQmUpdate(SysMaterialInventoryQcQmUpdateDto qcQmUpdateDto);

    /**
     * 修改
     * @param qcQm
     */
    void sysMaterialInventoryQcQmUpdateEntity(SysMaterialInventoryQcQmEntity qcQm);

    /**
     * 删除
     * @param qcQmEntity
     */
    void sysMaterialInventoryQcQmDelete(SysMaterialInventoryQcQmEntity qcQmEntity);

}
