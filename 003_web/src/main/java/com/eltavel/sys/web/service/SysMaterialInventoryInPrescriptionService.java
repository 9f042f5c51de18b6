package com.eltavel.sys.web.service;

import com.eltavel.sys.api.dto.material.inventoryInPrescrip.SysMaterialInventoryInPrescriptionDto;
import com.eltavel.sys.api.dto.material.inventoryInPrescrip.SysMaterialInventoryInPrescriptionSaveDto;
import com.eltavel.sys.api.dto.material.inventoryInPrescrip.SysMaterialInventoryInPrescriptionUpdateDto;
import com.eltavel.sys.api.model.material.SysMaterialInventoryInPrescriptionEntity;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryInPrescriptionVo;

import java.util.List;

/**
 * 入库明细
 *
 */
public interface SysMaterialInventoryInPrescriptionService {


    /**
     * 新增
     * @param inPrescriptionSaveDto
     */
    void sysMaterialInventoryInPrescriptionSave(SysMaterialInventoryInPrescriptionSaveDto inPrescriptionSaveDto);

    /**
     * 根据inId 查询下面所有入库明细,都删除,生成新入库明细
     * @param list
     */
    void sysMaterialInventoryInPrescriptionSaveBatch(List<SysMaterialInventoryInPrescriptionSaveDto> list);

    /**
     * 查询
     * @param prescriptionDto
     * @return
     */
    List<SysMaterialInventoryInPrescriptionVo> sysMaterialInventoryInPrescriptionSelect(SysMaterialInventoryInPrescriptionDto prescriptionDto);


    /**
     * 根据id更改入库明细
     * @param prescriptionUpdateDto
     */
    void sysMaterialInventoryInPrescriptionUpdate(SysMaterialInventoryInPrescriptionUpdateDto prescriptionUpdateDto);

    /**
     * 删除
     * @param inPrescriptionEntity
     */
    void sysMaterialInventoryInPrescriptionDelete(SysMaterialInventoryInPrescriptionEntity inPrescriptionEntity);
}
