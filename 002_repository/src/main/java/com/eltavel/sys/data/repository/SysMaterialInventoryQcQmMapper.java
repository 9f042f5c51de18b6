/*
 * Save, list, update and delete for SysMaterialInventoryQcQmEntity rows. The select takes a dto
 * and returns Vo rows, and the writes take the entity, whose fields each statement reads by bare
 * name.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.dto.material.inventoryStratEnd.SysMaterialInventoryQcQmDto;
import com.eltavel.sys.api.model.material.SysMaterialInventoryQcQmEntity;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryQcQmVo;

import java.util.List;

public interface SysMaterialInventoryQcQmMapper extends BaseMapper<SysMaterialInventoryQcQmEntity> {

    int sysMaterialInventoryQcQmSave(SysMaterialInventoryQcQmEntity entity);


    /**
     * Unpaged, so all matching rows are returned in one list.
     */
    List<SysMaterialInventoryQcQmVo> sysMaterialInventoryQcQmSelect(SysMaterialInventoryQcQmDto dto);

    /**
     * The parameter is called dto but is an entity; update and delete return affected row counts.
     */
    int sysMaterialInventoryQcQmUpdate(SysMaterialInventoryQcQmEntity dto);

    int sysMaterialInventoryQcQmDelete(SysMaterialInventoryQcQmEntity entity);
}
