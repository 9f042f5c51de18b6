/*
 * Data access for drug price-adjustment parent records. BaseMapper supplies generic CRUD on the
 * entity, and the four declared methods bind to named statements for saving, paged querying,
 * updating and deleting by ids.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.adjust.SysDrugAdjustParentDto;
import com.eltavel.sys.api.model.drug.SysDrugAdjustParentEntity;
import com.eltavel.sys.api.vo.drug.SysDrugAdjustParentVo;

import org.apache.ibatis.annotations.Param;

public interface SysDrugAdjustParentMapper extends BaseMapper<SysDrugAdjustParentEntity> {

    int sysDrugAdjustParentSave(SysDrugAdjustParentEntity param);

    IPage<SysDrugAdjustParentVo> sysDrugAdjustParentSelect(@Param("page") Page page, @Param("dto") SysDrugAdjustParentDto dto);

    int sysDrugAdjustParentUpdate(SysDrugAdjustParentEntity param);

    /**
     * Returns the affected row count. MyBatis exposes the unannotated array to the statement as
     * array.
     */
    int sysDrugAdjustParentDelete(String[] ids);
}
