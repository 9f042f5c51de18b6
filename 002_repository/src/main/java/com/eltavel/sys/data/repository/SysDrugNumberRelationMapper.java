/*
 * Maintains drug number relation rows through entity-driven save, select, update and delete
 * statements, each reading the entity's properties directly.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.shelf.SysDrugNumberRelationEntity;

import java.util.List;

public interface SysDrugNumberRelationMapper extends BaseMapper<SysDrugNumberRelationEntity> {

    /**
     * The write methods return affected row counts.
     */
    int sysDrugNumberRelationSave(SysDrugNumberRelationEntity param);

    List<SysDrugNumberRelationEntity> sysDrugNumberRelationSelect(SysDrugNumberRelationEntity param);

    int sysDrugNumberRelationUpdate(SysDrugNumberRelationEntity param);

    int sysDrugNumberRelationDelete(SysDrugNumberRelationEntity param);
}
