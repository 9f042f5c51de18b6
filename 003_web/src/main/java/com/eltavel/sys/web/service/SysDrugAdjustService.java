/*
 * Contract for individual drug adjustment rows. Single save, update and delete take the entity, a
 * batch save takes a list of save dtos, and the select returns a full list of view objects.
 */
package com.eltavel.sys.web.service;

import com.eltavel.sys.api.dto.drug.adjust.SysDrugAdjustDto;
import com.eltavel.sys.api.dto.drug.adjust.SysDrugAdjustSaveDto;
import com.eltavel.sys.api.model.drug.SysDrugAdjustEntity;
import com.eltavel.sys.api.vo.drug.SysDrugAdjustVo;

import java.util.List;

public interface SysDrugAdjustService {

    void sysDrugAdjustSave(SysDrugAdjustEntity adjust);

    /**
     * Batch counterpart of sysDrugAdjustSave, taking dtos instead of entities.
     */
    void sysDrugAdjustSaveBatch(List<SysDrugAdjustSaveDto> adjust);

    List<SysDrugAdjustVo> sysDrugAdjustSelect(SysDrugAdjustDto dto);

    void sysDrugAdjustUpdate(SysDrugAdjustEntity dto);

    /**
     * Delete takes a whole entity, not ids.
     */
    void sysDrugAdjustDelete(SysDrugAdjustEntity dto);

}
