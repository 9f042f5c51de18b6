/*
 * Contract for parent records of drug adjustments, with no IService inheritance. Save, update and
 * the paged select each use their own dto. Deletion takes String ids, and a search returns a
 * SysDrugSearchVo.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.adjust.SysDrugAdjustParentDto;
import com.eltavel.sys.api.dto.drug.adjust.SysDrugAdjustParentSaveDto;
import com.eltavel.sys.api.dto.drug.adjust.SysDrugAdjustParentUpdateDto;
import com.eltavel.sys.api.dto.drug.adjust.SysDrugAdjustSearchDto;
import com.eltavel.sys.api.vo.drug.SysDrugAdjustParentVo;
import com.eltavel.sys.api.vo.drug.SysDrugSearchVo;

public interface SysDrugAdjustParentService {
    void sysDrugAdjustParentSave(SysDrugAdjustParentSaveDto dto);

    /**
     * Page is a raw type here, so the compiler does not tie its element type to
     * SysDrugAdjustParentVo.
     */
    IPage<SysDrugAdjustParentVo> sysDrugAdjustParentSelect(Page page, SysDrugAdjustParentDto dto);

    void sysDrugAdjustParentUpdate(SysDrugAdjustParentUpdateDto dto);

    void sysDrugAdjustParentDelete(String[] ids);

    /**
     * Search takes a Page but returns a SysDrugSearchVo rather than an IPage.
     */
    SysDrugSearchVo sysDrugAdjustParentSearch(Page page, SysDrugAdjustSearchDto dto);

}
