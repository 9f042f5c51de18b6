/*
 * Line items of material stock-out. Each write takes its own dto type (a save dto for inserts, an
 * update dto for updates), the select returns Vo rows, and delete works by string ids.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.dto.material.inventoryOutPrescrip.SysMaterialInventoryOutPrescriptionDto;
import com.eltavel.sys.api.dto.material.inventoryOutPrescrip.SysMaterialInventoryOutPrescriptionSaveDto;
import com.eltavel.sys.api.dto.material.inventoryOutPrescrip.SysMaterialInventoryOutPrescriptionUpdateDto;
import com.eltavel.sys.api.model.material.SysMaterialInventoryOutPrescriptionEntity;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryOutPrescriptionVo;

import java.util.List;

public interface SysMaterialInventoryOutPrescriptionMapper extends BaseMapper<SysMaterialInventoryOutPrescriptionEntity> {
    /**
     * The save dto is read by bare field name, and the result is the affected row count.
     */
    int sysMaterialInventoryOutPrescriptionSave(SysMaterialInventoryOutPrescriptionSaveDto entity);


    List<SysMaterialInventoryOutPrescriptionVo> sysMaterialInventoryOutPrescriptionSelect(SysMaterialInventoryOutPrescriptionDto dto);

    /**
     * Takes a dedicated update dto rather than the entity, so only the fields that dto carries can
     * reach the statement.
     */
    int sysMaterialInventoryOutPrescriptionUpdate(SysMaterialInventoryOutPrescriptionUpdateDto dto);

    /**
     * The lone String[] is exposed as array.
     */
    int sysMaterialInventoryOutPrescriptionDelete(String[] ids);

    /**
     * The list is unannotated and reached as list; the result is the affected row count.
     */
    int sysMaterialInventoryOutPrescriptionSaveBatch(List<SysMaterialInventoryOutPrescriptionSaveDto> inPrescriptionList);
}
