package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.material.inventoryCheck.SysMaterialInventoryCheckDto;
import com.eltavel.sys.api.dto.material.inventoryCheck.SysMaterialInventoryCheckSaveDto;
import com.eltavel.sys.api.dto.material.inventoryCheck.SysMaterialInventoryCheckUpdateDto;
import com.eltavel.sys.api.dto.material.inventoryCheck.SysMaterialInventoryCheckUpdateStatusDto;
import com.eltavel.sys.api.model.material.SysMaterialInventoryCheckEntity;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryCheckVo;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryVo;

/**
 * 盘点单
 *
 */
public interface SysMaterialInventoryCheckService {


    /**
     * 新增
     * @param checkSaveDto
     */
    SysMaterialInventoryCheckEntity sysMaterialInventoryCheckSave(SysMaterialInventoryCheckSaveDto checkSaveDto);


    /**
     * 查询
     * @param page
     * @param checkDto
     */
    IPage<SysMaterialInventoryCheckVo> sysMaterialInventoryCheckSelect(Page page, SysMaterialInventoryCheckDto checkDto);


    /**
     * 修改
     * @param checkUpdateDto
     */
    void sysMaterialInventoryCheckUpdate(SysMaterialInventoryCheckUpdateDto checkUpdateDto);

    /**
     * 根据id删除
     * @param id
     */
    void sysMaterialInventoryCheckDelete(String id);

    /**
     * 根据id修改盘点状态
     * @param checkUpdateStatusDto
     */
    SysMaterialInventoryCheckEntity sysMaterialInventoryCheckUpdateStatus(SysMaterialInventoryCheckUpdateStatusDto checkUpdateStatusDto);

    /**
     * 盘点单确认并更新库存
     * @param id
     * @param wardId
     */
    SysMaterialInventoryCheckEntity sysMaterialInventoryCheckConfirm(String id,Integer wardId);

    /**
     * 查看库存
     * @param page
     * @param sysMaterialInventoryDto
     * @return
     */
    IPage<SysMaterialInventoryVo> sysMaterialInventoryCheckSearch(Page page, SysMaterialInventoryCheckDto sysMaterialInventoryDto);

    /**
     * 生成下月盘点单
     */
    void sysMaterialInventoryCheckStatus();

}
