package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.material.inventoryIn.SysMaterialInventoryInDto;
import com.eltavel.sys.api.dto.material.inventoryIn.SysMaterialInventoryInSaveDto;
import com.eltavel.sys.api.dto.material.inventoryIn.SysMaterialInventoryInUpdateDto;
import com.eltavel.sys.api.model.material.SysMaterialInventoryInPrescriptionEntity;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryInVo;

import java.util.List;

/**
 * 入库单
 *
 */
public interface SysMaterialInventoryInService {


    /**
     * 新增
     * @param sysMaterialInventoryInSaveDto
     */
    void sysMaterialInventoryInSave(SysMaterialInventoryInSaveDto sysMaterialInventoryInSaveDto);


    /**
     * 查询
     * @param page
     * @param sysMaterialInventoryInDto
     */
    IPage<SysMaterialInventoryInVo> sysMaterialInventoryInSelect(Page page, SysMaterialInventoryInDto sysMaterialInventoryInDto);

    /**
     * 修改
     * @param sysMaterialInventoryInUpdateDto
     */
    void sysMaterialInventoryInUpdate(SysMaterialInventoryInUpdateDto sysMaterialInventoryInUpdateDto);

    /**
     * 删除
     * @param inEntity
     */
    void sysMaterialInventoryInDelete(SysMaterialInventoryInDto inEntity);

    /**
     * 入库单确认并更新[库存]
     *
     * @param id
     * @param wardId
     */
    void sysMaterialInventoryInConfirm(String id,Integer wardId);

    /**
     * 查看入库物品明细
     * @param id
     * @return
     */
    List<SysMaterialInventoryInPrescriptionEntity> sysMaterialInventoryInDetail(String id);

    /**
     * 入库单取消并更新状态
     * @param id
     * @param tenantId 租户id
     */
    void sysMaterialInventoryInCancel(String id, Integer tenantId);

}
