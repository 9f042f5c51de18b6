package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.material.inventoryOut.SysMaterialInventoryOutDto;
import com.eltavel.sys.api.dto.material.inventoryOut.SysMaterialInventoryOutSaveDto;
import com.eltavel.sys.api.dto.material.inventoryOut.SysMaterialInventoryOutUpdateDto;
import com.eltavel.sys.api.model.material.SysMaterialInventoryOutEntity;
import com.eltavel.sys.api.model.material.SysMaterialInventoryOutPrescriptionEntity;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryOutVo;

import java.util.List;

/**
 * 出库单
 *
 */
public interface SysMaterialInventoryOutService {


    /**
     * 新增
     * @param sysMaterialInventoryOutSaveDto
     * @return 返回出库单实体
     */
    SysMaterialInventoryOutEntity sysMaterialInventoryOutSave(SysMaterialInventoryOutSaveDto sysMaterialInventoryOutSaveDto);


    /**
     * 查询
     * @param page
     * @param sysMaterialInventoryOutDto
     * @return
     */
    IPage<SysMaterialInventoryOutVo> sysMaterialInventoryOutSelect(Page page, SysMaterialInventoryOutDto sysMaterialInventoryOutDto);


    /**
     * 修改
     * @param sysMaterialInventoryOutUpdateDto
     */
    void sysMaterialInventoryOutUpdate(SysMaterialInventoryOutUpdateDto sysMaterialInventoryOutUpdateDto);


    /**
     * 删除
     * @param id
     */
    void sysMaterialInventoryOutDelete(String[] id);

    /**
     * 查看出库单单个详情
     * @param id
     * @return
     */
    List<SysMaterialInventoryOutPrescriptionEntity> sysMaterialInventoryOutDetail(String id);

    /**
     * 出库单确认并更新[库存]
     * @param id
     * @param wardId
     */
    void sysMaterialInventoryOutConfirm(String id,Integer wardId);

    /**
     * 出库单取消并更新状态
     * @param id
     */
    void sysMaterialInventoryOutCancel(String id);


    /**
     * 根据出库单id退还已扣减的库存
     * @param id
     * @param wardId
     */
    void sysMaterialInventoryBack(String id,Integer wardId);

}
