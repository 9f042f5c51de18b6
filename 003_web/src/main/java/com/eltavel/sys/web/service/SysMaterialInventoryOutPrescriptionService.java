package com.eltavel.sys.web.service;

import com.eltavel.sys.api.dto.material.inventoryOutPrescrip.SysMaterialInventoryOutPrescriptionDto;
import com.eltavel.sys.api.dto.material.inventoryOutPrescrip.SysMaterialInventoryOutPrescriptionSaveDto;
import com.eltavel.sys.api.dto.material.inventoryOutPrescrip.SysMaterialInventoryOutPrescriptionUpdateDto;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryOutPrescriptionVo;

import java.util.List;

/**
 * 出库明细
 *
 */
public interface SysMaterialInventoryOutPrescriptionService {


    /**
     * 新增
     * @param sysMaterialInventoryOutPrescriptionSaveDto
     */
    void sysMaterialInventoryOutPrescriptionSave(SysMaterialInventoryOutPrescriptionSaveDto sysMaterialInventoryOutPrescriptionSaveDto);

    /**
     * 批量新增出库明细
     * @param list
     */
    void sysMaterialInventoryOutPrescriptionSaveBatch(List<SysMaterialInventoryOutPrescriptionSaveDto> list);


    /**
     * 查询
     * @param sysMaterialInventoryOutPrescriptionDto
     */
    List<SysMaterialInventoryOutPrescriptionVo>  sysMaterialInventoryOutPrescriptionSelect(SysMaterialInventoryOutPrescriptionDto sysMaterialInventoryOutPrescriptionDto);


    /**
     * 根据回退量修改数据
     * @param sysMaterialInventoryOutPrescriptionUpdateDto
     */
    void sysMaterialInventoryOutPrescriptionUpdate(SysMaterialInventoryOutPrescriptionUpdateDto sysMaterialInventoryOutPrescriptionUpdateDto);


    /**
     * 删除
     * @param id
     */
    void sysMaterialInventoryOutPrescriptionDelete(String[] id);
}
