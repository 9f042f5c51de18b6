/*
 * Declares the material inventory row operations. Writes take request DTOs, singly or as a list
 * for batch insert, while single-row delete takes the SysMaterialInventoryEntity itself, so a
 * caller removing one row must build that entity. A second delete targets every row under one
 * inbound order. Reads return SysMaterialInventoryVo views, either paged or as the full list for
 * one inbound order. Two monthly detail calls take a month and a material id and return nothing.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.material.inventory.SysMaterialInventoryDto;
import com.eltavel.sys.api.dto.material.inventory.SysMaterialInventorySaveDto;
import com.eltavel.sys.api.dto.material.inventory.SysMaterialInventoryUpdateDto;
import com.eltavel.sys.api.model.material.SysMaterialInventoryEntity;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryVo;

import java.util.List;

/**
 * Paged reads need a caller-built MyBatis-Plus Page passed beside the filter DTO, and they return
 * an IPage of view objects, not entities.
 */
public interface SysMaterialInventoryService {

    /**
     * 添加材料库存
     * @param dto
     */
    void sysMaterialInventorySave(SysMaterialInventorySaveDto dto);

    /**
     * 批量添加材料库存
     * @param dto
     */
    void sysMaterialInventorySaveBatch(List<SysMaterialInventorySaveDto> dto);

    /**
     * 分页查询材料库存
     * @param dto
     * @return
     */
    IPage<SysMaterialInventoryVo> sysMaterialInventorySelect(Page page, SysMaterialInventoryDto dto);

    /**
     * 查询入库单下所有库存
     * @param dto
     * @return
     */
    List<SysMaterialInventoryVo> sysMaterialInventorySelectByInventoryId(SysMaterialInventoryDto dto);


    /**
     * 修改材料库存
     * @param dto
     */
    void sysMaterialInventoryUpdate(SysMaterialInventoryUpdateDto dto);



    /**
     * 删除材料库存
     * @param entity
     */
    void sysMaterialInventoryDelete(SysMaterialInventoryEntity entity);

    /**
     * 根据入库单id批量删除材料库存
     * @param ids
     */
    void sysMaterialInventoryDeleteByInventoryId(String ids);

    /**
     * 查询进销存明细
     * @param month
     * @param materialId
     */
    void sysMaterialInventoryInOutDetail(Integer month,Integer materialId);

    /**
     * 查询批次明细
     * @param month
     * @param materialId
     */
    void sysMaterialInventoryBatchDetail(Integer month,Integer materialId);

}
