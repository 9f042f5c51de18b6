package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.material.inventoryCheckPrescrip.SysMaterialInventoryCheckPrescriptionDto;
import com.eltavel.sys.api.dto.material.inventoryCheckPrescrip.SysMaterialInventoryCheckPrescriptionSaveDto;
import com.eltavel.sys.api.dto.material.inventoryCheckPrescrip.SysMaterialInventoryCheckPrescriptionUpdateDto;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryCheckPrescriptionVo;

/**
 * 盘点明细
 *
 */
public interface SysMaterialInventoryCheckPrescriptionService {


    /**
     * 新增
     * @param prescriptionSaveDto
     */
    void sysMaterialInventoryCheckPrescriptionSave(SysMaterialInventoryCheckPrescriptionSaveDto prescriptionSaveDto);


    /**
     * 查询
     * @param page
     * @param prescriptionDto
     */
    IPage<SysMaterialInventoryCheckPrescriptionVo> sysMaterialInventoryCheckPrescriptionSelect(Page page, SysMaterialInventoryCheckPrescriptionDto prescriptionDto);


    /**
     * 根据id修改
     * @param checkPrescriptionUpdateDto
     */
    void sysMaterialInventoryCheckPrescriptionUpdate(SysMaterialInventoryCheckPrescriptionUpdateDto checkPrescriptionUpdateDto);

    /**
     * 删除
     * @param ids
     */
    void sysMaterialInventoryCheckPrescriptionDelete(String[] ids);
}
